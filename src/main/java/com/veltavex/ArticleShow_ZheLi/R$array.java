package com.veltavex.ArticleShow_ZheLi;

/**
 * Same values as R.array. Both name the same resources.
 */
public final class R$array {
    public static final int UMageList = 2131099648;
    public static final int UMgenderList = 2131099649;
}
