/*
 * Maps an HTTP status to one of three codes: any 2xx status gives ORIGO_NO_ERROR, and other
 * statuses give ORIGO_NETWORK_ERROR, except for issuance-token redemption, which reports
 * PROVISIONING_FAILED.
 */
package com.selbevia.origo.api

/**
 * Error codes the SDK reports to the app, mapped from the HTTP status of its server calls.
 */
enum class OrigoMobileKeysApiErrorCode {
    ORIGO_NO_ERROR,
    ORIGO_NETWORK_ERROR,
    PROVISIONING_FAILED;

    companion object {
        /**
         * Inclusive range: 200 and 299 count as success, 199 and 300 do not.
         */
        private fun isSuccess(statusCode: Int) = statusCode in 200..299

        @JvmStatic
        fun origoApiErrorCode(statusCode: Int): OrigoMobileKeysApiErrorCode =
            if (isSuccess(statusCode)) ORIGO_NO_ERROR else ORIGO_NETWORK_ERROR

        @JvmStatic
        fun origoApiErrorCodeForIsAppNameValid(statusCode: Int): OrigoMobileKeysApiErrorCode = origoApiErrorCode(statusCode)

        @JvmStatic
        fun origoApiErrorCodeForReaderPSNs(statusCode: Int): OrigoMobileKeysApiErrorCode = origoApiErrorCode(statusCode)

        @JvmStatic
        fun origoApiErrorCodeForRedeemIssuanceToken(statusCode: Int): OrigoMobileKeysApiErrorCode =
            if (isSuccess(statusCode)) ORIGO_NO_ERROR else PROVISIONING_FAILED
    }
}
