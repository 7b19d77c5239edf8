/*
 * Names the ways a link can be built and appends typed query parameters to a URL.
 */
package com.tordeno.android.golfer.url

enum class UrlType(val key: String) {
    URL(""), SSO(""), SSO_TOKEN("token");

    companion object {
        @JvmStatic
        fun formatQuery(type: UrlType, value: String): String {
            return "${type.key}=$value"
        }

        @JvmStatic
        fun appendQuery(url: String, type: UrlType, value: String): String {
            // Joins with & when the URL already has a query; otherwise it starts one with ?.
            return if (url.contains("?")) {
                "$url&${formatQuery(type, value)}"
            } else
                "$url?${formatQuery(type, value)}"
        }
    }
}
