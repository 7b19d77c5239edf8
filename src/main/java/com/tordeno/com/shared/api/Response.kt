/*
 * Wraps an API result as a status with optional data, error text and raw HTTP response.
 * parseResponse turns a Ktor response into a result, handleResponseException maps thrown Ktor
 * exceptions to error results, and responseStatus reduces any result to an ApiStatus.
 */
package com.tordeno.com.shared.api

import com.tordeno.com.shared.requests_responses.ErrorResponse
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import kotlinx.serialization.json.Json

data class Response<T>(
    val status: Status,
    val data: T? = null,
    val errorMessage: String? = null,
    var httpResponse: HttpResponse? = null
) {
    enum class Status {
        SUCCESS, ERROR
    }

    val responseStatus: ApiStatus
        get() {
            // An error with a null message gets the default text, and a success always carries a
            // null message.
            val message = if (status == Status.ERROR) {
                errorMessage ?: "Sorry, something went wrong."
            } else null
            return ApiStatus(status, message)
        }

    companion object {
        fun <T> success(data: T, httpResponse: HttpResponse? = null): Response<T> {
            return Response(Status.SUCCESS, data, httpResponse = httpResponse)
        }

        fun <T> error(message: String = "Sorry, something went wrong.", data:T? = null): Response<T> {
            return Response(Status.ERROR, data, message)
        }

        /**
         * Only a 200 status with a non-null body succeeds; other 2xx codes and null bodies fall
         * through to the generic error, and reified T lets body() deserialize into the caller's
         * type.
         */
        suspend inline fun <reified T> parseResponse(response: HttpResponse): Response<T> {
            try {
                if (response.status == HttpStatusCode.OK) {
                    val data: T? = response.body()
                    if (data != null) {
                        return success(data, httpResponse = response)
                    }
                }
            } catch (ex: Exception) {
                // Failures while reading or deserializing the body end here instead of
                // propagating.
                return error("Response could not be parsed.")
            }
            return error(message = "Sorry, something went wrong.")
        }

        suspend inline fun <reified T> handleResponseException(e: Exception): Response<T> {
            return when (e) {
                is ServerResponseException -> {
                    // For server errors, the exception's own message text becomes the error
                    // message unchanged.
                    val json = e.message
                    error(message = json)
                }

                is ClientRequestException -> {
                    try {
                        val exceptionResponse = e.response
                        // For client errors, the body is decoded as ErrorResponse; a body that
                        // doesn't match that shape falls to the catch below.
                        val errorResponse =
                            Json.decodeFromString<ErrorResponse>(exceptionResponse.bodyAsText())
                        error(errorResponse.message)
                    } catch (e: Exception) {
                        error("Unknown error occurred.")
                    }
                }
                else -> {
                    // Any other exception type gets a fixed generic message.
                    error("Unknown error occurred.")
                }
            }

        }
    }
}
