package com.assaabloy.mobilekeys.api.analytics.engine.state

/** Sends one analytics request and returns its answer. */
interface AnalyticsSender {
    fun send(url: String, body: String?, method: HttpMethod2, headers: Map<String, String>): AnalyticsResponse

    enum class HttpMethod2 { GET, POST }
}
