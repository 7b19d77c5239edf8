/*
 * Serializable triple of string key, title and value, all three required when decoded.
 */
package com.tordeno.com.shared.services.adaptiveflow

import kotlinx.serialization.Serializable

@Serializable
data class AdaptiveFilterField(
    val key: String,
    val title: String,
    val value: String
)
