package com.veltavex.ArticleShow_ZheLi;

/**
 * Same value as R.raw.article in R.
 */
public final class R$raw {
    public static final int article = 2130968576;
}
