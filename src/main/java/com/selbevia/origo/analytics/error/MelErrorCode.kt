/*
 * Enumerates analytics outcomes, each with a fixed message: ALL_OK for success, the region
 * mismatch and the MEL_INVALID_ codes for rejected settings, and the last two for a failed login
 * and a failed event sync.
 */
package com.selbevia.origo.analytics.error

/**
 * Results of validating and running the analytics client, each with a message for the error handler.
 */
enum class MelErrorCode(val message: String) {
    /**
     * The only entry whose message reports success.
     */
    ALL_OK("OK"),
    MEL_REGIONAL_CODE_ENVIRONMENT("Region and build environment do not match"),
    MEL_INVALID_APP_ID("Invalid application id"),
    MEL_INVALID_PRODUCT_IDENTITY("Invalid product identity"),
    MEL_INVALID_API_KEY("Invalid API key"),
    MEL_INVALID_INVITATION_CODE("Invalid invitation code"),
    MEL_INVALID_BATCH_LIMIT("Batch limit out of range"),
    MEL_INVALID_RETRY_LIMIT("Retry limit out of range"),
    MEL_INVALID_BATCH_SYNC_INTERVAL("Batch sync interval out of range"),
    MEL_INVALID_DATA_STORAGE_LIMIT("Data storage limit out of range"),
    MEL_INVALID_DATA_STORAGE_TIME_LIMIT("Data storage time limit out of range"),
    MEL_LOGIN_FAILED("Login failed"),
    MEL_EVENTS_SYNC_FAILED("Events sync failed")
}
