/*
 * Wraps an HTML fragment in a full page whose CSS loads a custom font from the app's assets, then
 * loads that page into a WebView. The font file name comes from FontUtil, and the size in pixels
 * defaults to 16.
 */
package com.tordeno.android.util

import android.webkit.WebView

object HtmlUtil {
    @JvmStatic
    fun loadHtmlIntoWebView(
        webView: WebView,
        html: String,
        fontType: FontType = FontType.REGULAR,
        fontSize: Int = 16,
    ) {
        val styledHtml = styleHtml(html, fontType, fontSize)
        // Using the asset folder as the base URL lets the page load the font from assets. The null
        // last argument leaves no history URL.
        webView.loadDataWithBaseURL(
            "file:///android_asset/",
            styledHtml,
            "text/html",
            "utf-8",
            null,
        )
    }

    private fun styleHtml(
        html: String,
        fontType: FontType,
        fontSize: Int,
    ): String =
        """
            <html>
            <head>
                ${getCSSForFont(fontType, fontSize)}
            </head>
            <body>
                $html
            </body>
            </html>
        """.trimIndent()

    private fun getCSSForFont(
        fontType: FontType,
        fontSize: Int,
    ): String =
        """
            <style>
                @font-face {
                    font-family: 'CustomFont';
                    src: url('file:///android_asset/fonts/${FontUtil.getFontName(fontType)}');
                }
                body {
                    font-size: ${fontSize}px;
                    font-family: 'CustomFont';
                }
            </style>
        """.trimIndent()
}
