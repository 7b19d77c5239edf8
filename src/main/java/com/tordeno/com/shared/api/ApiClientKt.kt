/*
 * Header names for signed API requests. ApiClient rewrites only the key-id and signature headers.
 */
@file:JvmName("ApiClientKt")

package com.tordeno.com.shared.api

const val KEY_ID_HEADER = "api-key-id"
const val SIGNATURE_HEADER = "api-signature"
const val TIMESTAMP_HEADER = "api-timestamp"
const val CLIENT_ID_HEADER = "api-client-id"
const val VERSION_HEADER = "api-version"
const val TIMEZONE_HEADER = "DEVICE-TIMEZONE"
