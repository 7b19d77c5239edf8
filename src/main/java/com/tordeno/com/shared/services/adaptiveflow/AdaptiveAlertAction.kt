/*
 * Two alert outcomes; each constant's serialized name matches the string in its value property, so
 * both forms agree.
 */
package com.tordeno.com.shared.services.adaptiveflow

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AdaptiveAlertAction(val value: String) {
    @SerialName("dismiss") DISMISS("dismiss"), @SerialName("confirm") CONFIRM("confirm")
}
