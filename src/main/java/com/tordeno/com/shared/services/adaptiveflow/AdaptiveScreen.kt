/*
 * Holds one server-described screen: its id and type, plus an optional title, elements, header
 * action, current action and alert that may all be absent.
 */
package com.tordeno.com.shared.services.adaptiveflow

import kotlinx.serialization.Serializable

@Serializable
data class AdaptiveScreen(
    val id: String,
    val type: AdaptiveScreenType,
    val title: String? = null,
    val elements: List<AdaptiveElement>? = null,
    val headerAction: AdaptiveAction? = null,
    val currentAction: AdaptiveAction? = null,
    val alert: AdaptiveAlert? = null,
)
