/*
 * Lists the screen kinds, each serialized as its lowercase name and also exposed through value.
 */
package com.tordeno.com.shared.services.adaptiveflow

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AdaptiveScreenType(val value: String) {
    @SerialName("list")
    LIST("list"),
    @SerialName("filters")
    FILTERS("filters"),
    @SerialName("alert")
    ALERT("alert"),
}
