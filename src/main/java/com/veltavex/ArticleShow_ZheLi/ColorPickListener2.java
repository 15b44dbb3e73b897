/*
 * Callback that receives a colour chosen by a picker, as an int.
 */
package com.veltavex.ArticleShow_ZheLi;

public interface ColorPickListener2 {
	public void onColorPicked(int color);
}
