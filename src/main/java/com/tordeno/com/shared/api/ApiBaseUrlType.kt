/*
 * Chooses which configured base URL a request should use and falls back to the default one when
 * the chosen URL fails the validity check.
 */
package com.tordeno.com.shared.api

import com.tordeno.com.shared.utils.StringUtils

enum class ApiBaseUrlType {
    DEFAULT, WEB, INTEGRATION;

    val baseUrl: String
        get() {
            val urlToReturn =
                when (this) {
                    DEFAULT -> ApiClient.configuration.defaultBaseUrl
                    WEB -> ApiClient.configuration.webBaseUrl
                    INTEGRATION -> ApiClient.configuration.integrationBaseUrl
                }
            // Reads ApiClient.configuration, so it needs ApiClient.initialize to have run first.
            // WEB or INTEGRATION with a null URL resolves to defaultBaseUrl.
            return if (StringUtils.isStringValid(urlToReturn)) urlToReturn!! else ApiClient.configuration.defaultBaseUrl
        }
}
