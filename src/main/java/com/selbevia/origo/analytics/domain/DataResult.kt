package com.selbevia.origo.analytics.domain

import com.selbevia.origo.analytics.error.MelSdkError

/** The outcome of a login: the answer's data, or the error it reported. */
sealed class DataResult<out T> {
    data class Success<out T>(val data: T) : DataResult<T>()

    data class Error(val error: MelSdkError) : DataResult<Nothing>()
}
