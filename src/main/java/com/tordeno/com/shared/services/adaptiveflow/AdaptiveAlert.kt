/*
 * Serializable alert in which only message is required; title, both button texts and the attached
 * AdaptiveAction default to null.
 */
package com.tordeno.com.shared.services.adaptiveflow

import kotlinx.serialization.Serializable

@Serializable
data class AdaptiveAlert(
    val title: String? = null,
    val message: String,
    val okButtonText: String? = null,
    val dismissButtonText: String? = null,
    val action: AdaptiveAction? = null,
)
