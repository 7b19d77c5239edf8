/*
 * Pairs a success or error status with an optional message; error() supplies a default text, while
 * success() leaves the message null.
 */
package com.tordeno.com.shared.api

data class ApiStatus(val status: Response.Status, val message:String? = null) {
    companion object {
        fun success():ApiStatus = ApiStatus(Response.Status.SUCCESS)
        fun error(message: String = "Sorry, something went wrong.") = ApiStatus(Response.Status.ERROR, message)
    }

    val isSuccessful: Boolean
        get() = status == Response.Status.SUCCESS
}
