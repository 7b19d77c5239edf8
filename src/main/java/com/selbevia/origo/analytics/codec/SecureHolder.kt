package com.selbevia.origo.analytics.codec

import com.selbevia.origo.analytics.error.MelSdkError

/**
 * Outcome of an operation: either a value, or an error that may carry the answer's status code.
 */
sealed class SecureHolder<out T> {

    data class ValueBox<out T>(val value: T) : SecureHolder<T>()

    data class ErrorBox<out T> @JvmOverloads constructor(
        val error: MelSdkError,
        val value: Int? = null
    ) : SecureHolder<T>()
}
