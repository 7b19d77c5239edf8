/*
 * Serializable request carrying an action, a workflow name and a keyed data map whose values are
 * each encoded and decoded by StringOrMapSerializer.
 */
package com.tordeno.com.shared.services.adaptiveflow

import com.tordeno.com.shared.entities.util.StringOrMap
import com.tordeno.com.shared.entities.util.StringOrMapSerializer
import kotlinx.serialization.Serializable

/**
 * Since variation defaults to null, decoding accepts input without it, while action, data and
 * workflow must be present.
 */
@Serializable
data class AdaptiveRequest(
    val action: String,
    val data: Map<String, @Serializable(with = StringOrMapSerializer::class) StringOrMap>,
    val workflow: String,
    val variation: String? = null
)
