/*
 * Serializable error body that pairs a success flag with a message.
 */
package com.tordeno.com.shared.requests_responses

import kotlinx.serialization.Serializable

@Serializable
data class ErrorResponse(
    val success:Boolean,
    val message:String
)
