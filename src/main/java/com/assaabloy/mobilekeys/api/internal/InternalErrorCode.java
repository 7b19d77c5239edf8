package com.assaabloy.mobilekeys.api.internal;

/**
 * Error codes the SDK's internal operations fail with.
 */
public enum InternalErrorCode {
    UNKNOWN_ERROR,
    SERVER_COMMUNICATION_FAILED,
    UNKNOWN_INVITATION_CODE,
    SECURE_ELEMENT_ERROR,
    API_SESSION_CLOSED,
    DATA_STORAGE_ENCRYPTION_FAILED,
    DATA_STORAGE_DECRYPTION_FAILED;

    /**
     * Maps an HTTP status of the endpoint server to the error it stands for.
     */
    public static InternalErrorCode fromStatusCode(int statusCode) {
        if (statusCode == 404) {
            return UNKNOWN_INVITATION_CODE;
        }
        return SERVER_COMMUNICATION_FAILED;
    }
}
