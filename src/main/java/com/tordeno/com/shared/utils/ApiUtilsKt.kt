/*
 * Defines the message texts used for client initialization, response parsing and generic failure
 * errors.
 */
package com.tordeno.com.shared.utils

const val INITIALIZE_INVALID_BASE_URL = "Tried to initialize ApiClient with an invalid base url:"

const val RESPONSE_NOT_PARSABLE = "Response could not be parsed."
const val CLIENT_NOT_INITIALIZED = "Client was not yet initialized."
const val DEFAULT_ERROR = "Sorry, something went wrong."
const val UNKNOWN_ERROR = "Unknown error occurred."
