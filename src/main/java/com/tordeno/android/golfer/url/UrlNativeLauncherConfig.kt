/*
 * Reads a launcher config list into a URL and a type, then opens that URL, first turning it into
 * an SSO link when the type asks. parseConfig runs from init; any bad or missing entry is printed
 * and parsing stops, so launch returns false when no URL was read.
 */
package com.tordeno.android.golfer.url

import android.content.Context
import android.net.Uri
import com.tordeno.android.util.LauncherFactoryConfig
import com.tordeno.android.util.isStringValid
import com.tordeno.com.shared.utils.UrlUtil
import com.tordeno.android.util.UrlUtil as AndroidUrlUtil

data class UrlNativeLauncherConfig(
    val configArray: ArrayList<Any>
) : LauncherFactoryConfig {
    private var url: String? = null
    private var type: UrlType? = null

    init {
        parseConfig(configArray)
    }

    override fun parseConfig(configs: ArrayList<Any>) {
        try {
            // Entry 0 (optional): the URL type, defaulting to a plain URL.
            val parsedType: UrlType? = if (configs.size > 0) {
                // A non-String first entry aborts parsing, which leaves both type and url null.
                if (configs[0] !is String) throw Exception("Bad data")
                UrlType.getType(configs[0] as String)
            } else {
                null
            }
            parsedType?.also {
                type = it
            } ?: run { type = UrlType.URL }

            // Entry 1 (required): the URL itself.
            if (configs.size <= 1) throw Exception("Missing config")
            if (configs[1] !is String) throw Exception("Bad data")
            url = configs[1] as? String ?: throw Exception("Wrong type")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun launch(context: Context): Boolean {
        try {
            if (url.isStringValid()) {
                var uri = Uri.parse(url)
                // Only the SSO type is rewritten through the shared generator; any other type
                // opens unchanged.
                if (type == UrlType.SSO) uri = Uri.parse(UrlUtil.generateSSOUrl(url!!))
                AndroidUrlUtil.getUrlIntent(context).launchUrl(context, uri)
                return true
            }
        } catch (e: Exception) {
            // A failure while launching is printed and reported as false.
            e.printStackTrace()
        }

        return false
    }

    private enum class UrlType(val value: String) {
        URL("url"), SSO("sso");

        companion object {
            /**
             * Any value other than sso, including unknown text, maps to URL.
             */
            fun getType(value: String): UrlType {
                if (value == SSO.value) return SSO
                return URL
            }
        }
    }
}
