/*
 * Holds static helpers for article text; replacing \r\n before \n turns a Windows line end into
 * one <br> with no stray \r left over.
 */
package com.veltavex.ArticleShow_ZheLi;

// 文章文本处理
final class StringHelper
{
    // 文章存储文本转为Html：换行变为<br>
    static String toHtml(String text)
    {
        return text.replace("\r\n", "<br>").replace("\n", "<br>");
    }

    // 截取前length个字符
    static String truncate(String text, int length)
    {
        return text.length() > length ? text.substring(0, length) : text;
    }
}
