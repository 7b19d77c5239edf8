/*
 * Holds a value that is either text or a string-to-string map, and merges keyed collections of
 * such values so that a later map extends an earlier one while any other value replaces it.
 */
package com.tordeno.com.shared.entities.util

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A value that is either a plain string or a map of string to string.
 */
@Serializable(with = StringOrMapSerializer::class)
sealed class StringOrMap {
    @Serializable
    @SerialName("string")
    data class StringValue(val string: String) : StringOrMap()

    @Serializable
    @SerialName("map")
    data class MapValue(val map: Map<String, String>) : StringOrMap()
}

/**
 * Two maps combine with other's entries winning on shared keys, so {a=1,b=2} merged with {b=3}
 * gives {a=1,b=3}; any other pairing returns other.
 */
fun StringOrMap.mergeWith(other: StringOrMap): StringOrMap =
    if (this is StringOrMap.MapValue && other is StringOrMap.MapValue) {
        StringOrMap.MapValue(map + other.map)
    } else {
        other
    }

fun Map<String, StringOrMap>.mergeWith(other: Map<String, StringOrMap>): Map<String, StringOrMap> =
    toMutableMap().apply {
        // Keys only in the receiver are kept unchanged, and a map paired with a string is replaced
        // outright.
        other.forEach { (key, otherValue) ->
            val myValue = get(key)
            val mergedValue = if (myValue is StringOrMap.MapValue && otherValue is StringOrMap.MapValue) {
                myValue.mergeWith(otherValue)
            } else {
                otherValue
            }
            put(key, mergedValue)
        }
    }

fun Map<String, StringOrMap>.getString(key: String, default: String): String =
    (this[key] as? StringOrMap.StringValue)?.string ?: default
