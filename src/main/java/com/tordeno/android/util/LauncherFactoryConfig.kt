/*
 * Defines objects that configure themselves from a positional list, plus an extension that reads
 * one list entry as a typed value. Every entry must be a String. safeVal converts it with the
 * transformer if one is given, else parses Int or Boolean, else returns it as is when it already
 * has type T. A missing or unconvertible entry gives null when optional and throws when required.
 */
package com.tordeno.android.util

import kotlin.reflect.KClass

interface LauncherFactoryConfig {
    fun parseConfig(configs: ArrayList<Any>)
}

/**
 * @param isOptional Indicates whether the specified parameter may be absent from the config array. Defaults to true.
 */
inline fun <reified T : Any>ArrayList<Any>.safeVal(atIndex: Int, ofType: KClass<T>, noinline _transformer: ((String) -> T?)? = null, isOptional: Boolean = true): T? {
    val value: T?
    if (atIndex >= this.size  ) {
        if (isOptional) {
            value = null
        } else {
            throw Exception("Missing config")
        }
    } else {
        if (this[atIndex] is String) {
            if (_transformer != null) {
                // A given transformer wins over ofType, so the Int and Boolean parsing below is
                // then skipped.
                if (_transformer(this[atIndex] as String) != null) {
                    value = _transformer(this[atIndex] as String)
                } else {
                    if (isOptional) {
                        value = null
                    } else {
                        throw Exception("Wrong type")
                    }
                }
            } else if (ofType == Int::class) {
                // For example "42" gives 42, while "4.2" gives null or Wrong type.
                if ((this[atIndex] as String).toIntOrNull() != null) {
                    value = (this[atIndex] as String).toIntOrNull() as T
                } else {
                    if (isOptional) {
                        value = null
                    } else {
                        throw Exception("Wrong type")
                    }
                }
            } else if (ofType == Boolean::class) {
                // Only "true" or "false", in any letter case, is read as a Boolean; any other
                // string is the wrong type.
                if ((this[atIndex] as String).let { it.equals("true", ignoreCase = true) || it.equals("false", ignoreCase = true) }) {
                    value = (this[atIndex] as String).toBoolean() as T
                } else {
                    if (isOptional) {
                        value = null
                    } else {
                        throw Exception("Wrong type")
                    }
                }
            } else if (this[atIndex] is T) {
                value = this[atIndex] as T
            } else {
                if (isOptional) {
                    value = null
                } else {
                    throw Exception("Wrong type")
                }
            }
        } else {
            // A non-String entry throws even when isOptional is true.
            throw Exception("Bad data")
        }
    }
    return value
}
