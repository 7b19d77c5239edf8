package com.assaabloy.mobilekeys.api.analytics.engine.exception

/** A failed analytics request. */
class AnalyticsException(message: String?, cause: Throwable?) : Exception(message, cause)
