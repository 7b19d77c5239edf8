package com.selbevia.origo.analytics.presentation

/**
 * The analytics backend a [MelBuilder] sends to. Its address is a setting (system property
 * `mel.base.url`) that points at the stub backend on this machine; one backend serves every region.
 */
enum class MelBuildEnvironments {
    PROD;

    fun getBaseUrl(region: String): String = System.getProperty("mel.base.url", "http://127.0.0.1:18231/")
}
