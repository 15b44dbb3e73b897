package com.veltavex.ArticleShow_ZheLi;

/**
 * Empty, like R.attr: no attribute ids are defined.
 */
public final class R$attr {
}
