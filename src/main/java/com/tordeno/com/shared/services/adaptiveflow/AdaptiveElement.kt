/*
 * Describes a closed set of screen elements that kotlinx.serialization can encode and decode. Each
 * subtype's SerialName is written as the type discriminator, and on decode it picks which subtype
 * to build. Input elements carry a key and a title, plus a current value, a list of fields, or
 * both, while ListItem and the static types carry display text.
 */
package com.tordeno.com.shared.services.adaptiveflow

import com.tordeno.com.shared.entities.util.StringOrMap
import com.tordeno.com.shared.entities.util.StringOrMapSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because the class is sealed, only the subtypes declared inside it are registered for polymorphic
 * decoding, so an unknown discriminator fails to decode.
 */
@Serializable
sealed class AdaptiveElement {

    @Serializable
    @SerialName("textForm")
    data class TextForm(
        val key: String,
        val title: String,
        val fields: List<AdaptiveFilterField>
    ) : AdaptiveElement()

    @Serializable
    @SerialName("singleSelect")
    data class SingleSelect(
        val key: String,
        val title: String,
        val value: String,
        val fields: List<AdaptiveFilterField>
    ) : AdaptiveElement()

    @Serializable
    @SerialName("textArea")
    data class TextArea(
        val key: String,
        val title: String,
        val value: String
    ) : AdaptiveElement()

    /**
     * min and max default to null, so a date element with no bounds still decodes.
     */
    @Serializable
    @SerialName("date")
    data class DateElement(
        val key: String,
        val title: String,
        val value: String,
        val min : String? = null,
        val max : String? = null
    ) : AdaptiveElement()

    /**
     * None of the five Int properties has a default, so each must be present when decoding.
     */
    @Serializable
    @SerialName("stepper")
    data class Stepper(
        val key: String,
        val title: String,
        val min: Int,
        val max: Int,
        val value: Int
    ) : AdaptiveElement()

    /**
     * Every property except topText has a default, so input that leaves them out still decodes.
     * Each value in the data map is encoded and decoded through StringOrMapSerializer.
     */
    @Serializable
    @SerialName("listItem")
    data class ListItem(
        val topText: String,
        val middleText: String? = null,
        val bottomText: String? = null,
        val descriptionText: String? = null,
        val imageUrl: String? = null,
        val contactInformationHeader : String? = null,
        val email : String? = null,
        val phone : String? = null,
        val buttonTitle: String? = null,
        val includeNextButton: Boolean? = false,
        val action: String? = null,
        val data: Map<String, @Serializable(with = StringOrMapSerializer::class) StringOrMap>? = null
    ) : AdaptiveElement()

    @Serializable
    @SerialName("staticHeader")
    data class StaticHeader(
        val key : String,
        val topText: String,
        val middleText: String? = null,
        val bottomText: String? = null
    ) : AdaptiveElement()

    @Serializable
    @SerialName("staticText")
    data class StaticText(
        val key: String,
        val value: String
    ) : AdaptiveElement()
}
