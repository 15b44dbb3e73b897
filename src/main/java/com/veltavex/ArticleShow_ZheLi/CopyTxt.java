/*
 * Shows the text passed in the "content" extra in a full-size EditText with no title bar, so the
 * text can be edited and selected.
 */
package com.veltavex.ArticleShow_ZheLi;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

public class CopyTxt extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The launching intent has to carry extras; a missing "content" string leaves the field
		// empty.
		String intentArtContent = this.getIntent().getExtras()
				.getString("content");
		EditText editText=new EditText(this.getApplicationContext());
		editText.setText(intentArtContent);
		editText.setTextSize(18);
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
		this.addContentView(editText, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));
	}
}
