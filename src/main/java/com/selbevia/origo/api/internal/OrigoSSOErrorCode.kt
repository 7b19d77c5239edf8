/*
 * Lists the ways single sign-on can fail and maps an HTTP status onto UNAUTHORIZED,
 * INTERNAL_SERVER_ERROR or UNKNOWN_ERROR.
 */
package com.selbevia.origo.api.internal

/**
 * Errors of the single sign-on flow.
 */
enum class OrigoSSOErrorCode {
    BROWSER_APP_NOT_SUPPORTED,
    USER_CANCELLED_LOGIN,
    UNAUTHORIZED,
    INTERNAL_SERVER_ERROR,
    UNKNOWN_ERROR;

    companion object {
        @JvmStatic
        fun fromStatusCode(statusCode: Int, subStatusCode: String): OrigoSSOErrorCode = when {
            // A 403 gives UNAUTHORIZED, 503 gives INTERNAL_SERVER_ERROR, and 404 passes both
            // checks to UNKNOWN_ERROR.
            statusCode == 401 || statusCode == 403 -> UNAUTHORIZED
            statusCode >= 500 -> INTERNAL_SERVER_ERROR
            else -> UNKNOWN_ERROR
        }
    }
}
