/*
 * Serializable action record with a required action string and an optional map of StringOrMap
 * values that is null when omitted.
 */
package com.tordeno.com.shared.services.adaptiveflow

import com.tordeno.com.shared.entities.util.StringOrMap
import kotlinx.serialization.Serializable

@Serializable
data class AdaptiveAction(
    val action: String,
    val data: Map<String, StringOrMap>? = null,
)
