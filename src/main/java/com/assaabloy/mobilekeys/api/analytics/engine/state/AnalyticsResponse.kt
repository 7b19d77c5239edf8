package com.assaabloy.mobilekeys.api.analytics.engine.state

/** The HTTP answer to an analytics request: status code and body text. */
class AnalyticsResponse(val statusCode: Int, val body: String?) {

    object StatusCheck {
        @JvmStatic
        fun isSuccessful(statusCode: Int): Boolean = statusCode in 200..299
    }
}
