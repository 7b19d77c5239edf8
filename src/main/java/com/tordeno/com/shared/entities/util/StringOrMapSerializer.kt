/*
 * Writes and reads StringOrMap as untagged JSON, a string or an object of strings, so on read the
 * variant is chosen from the JSON element's shape alone.
 */
package com.tordeno.com.shared.entities.util

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive

object StringOrMapSerializer : KSerializer<StringOrMap> {
    // Define a name for the new type
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("StringOrMap")

    override fun serialize(encoder: Encoder, value: StringOrMap) {
        // Neither form carries a type marker, so deserialize has to tell the variants apart by
        // structure.
        when (value) {
            is StringOrMap.StringValue -> encoder.encodeString(value.string)
            is StringOrMap.MapValue -> encoder.encodeSerializableValue(
                MapSerializer(String.serializer(), String.serializer()),
                value.map
            )
        }
    }

    override fun deserialize(decoder: Decoder): StringOrMap {
        // Only a JSON decoder exposes the raw element, which is needed to inspect its shape before
        // picking a variant.
        val jsonDecoder = checkNotNull(decoder as? JsonDecoder) { "Can only be deserialized with JSON" }
        val element = jsonDecoder.decodeJsonElement()

        // Any primitive, including a number, boolean or null, becomes a StringValue of its content
        // text; object values must all be primitives or jsonPrimitive throws, and arrays reach the
        // error branch.
        return when (element) {
            is JsonPrimitive -> StringOrMap.StringValue(element.content)
            is JsonObject -> StringOrMap.MapValue(
                element.mapValues { (_, jsonElement) -> jsonElement.jsonPrimitive.content }
            )
            else -> error("Unsupported JSON type")
        }
    }
}
