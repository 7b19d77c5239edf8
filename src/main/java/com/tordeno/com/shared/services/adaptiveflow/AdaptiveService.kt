/*
 * Posts an adaptive request to the adaptive-flow endpoint and turns the reply into a Result of
 * AdaptiveScreen. The inner try builds a Response from the HTTP status, the parsed body or a
 * caught exception. The outer try then turns an error Response, or missing data, into
 * Result.failure. Cancellation is rethrown at both levels. An extension at the end turns a
 * TextForm's fields into a key-to-value map, where a repeated key keeps its last value.
 */
package com.tordeno.com.shared.services.adaptiveflow

import com.tordeno.com.shared.api.ApiClient
import com.tordeno.com.shared.api.ApiRequest
import com.tordeno.com.shared.api.ApiRequestType
import com.tordeno.com.shared.api.Response
import com.tordeno.com.shared.requests_responses.ErrorResponse
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.json.Json
import com.tordeno.com.shared.entities.util.StringOrMap

class AdaptiveService {
    companion object {
        /**
         * Passed to the request as timeoutMillis.
         */
        private const val REQUEST_TIMEOUT_MS = 20000L  // 20 seconds
    }

    /**
     * Wraps every outcome but a cancellation in a Result, so failures come back as Result.failure
     * carrying a user-facing message rather than being thrown.
     */
    suspend fun fetchAdaptiveUi(request: AdaptiveRequest): Result<AdaptiveScreen> {
        return try {
            val apiRequest = ApiRequest(
                ApiRequestType.POST,
                url = "/adaptive-flow",
                body = request,
                timeoutMillis = REQUEST_TIMEOUT_MS
            )

            val response: Response<AdaptiveScreen> = try {
                val httpClient = ApiClient.client.httpClient
                // The request type is set to POST just above, so only the POST branch runs here.
                // Every branch hands the Ktor builder to updateHttpRequestBuilder in the same way.
                val httpResponse = when (apiRequest.requestType) {
                    ApiRequestType.GET -> httpClient.get(apiRequest.url) {
                        apiRequest.updateHttpRequestBuilder(apiRequest, this)
                    }
                    ApiRequestType.POST -> httpClient.post(apiRequest.url) {
                        apiRequest.updateHttpRequestBuilder(apiRequest, this)
                    }
                    ApiRequestType.PUT -> httpClient.put(apiRequest.url) {
                        apiRequest.updateHttpRequestBuilder(apiRequest, this)
                    }
                    ApiRequestType.DELETE -> httpClient.delete(apiRequest.url) {
                        apiRequest.updateHttpRequestBuilder(apiRequest, this)
                    }
                }

                // Only status 200 counts as success. Any other status, including other 2xx codes
                // such as 204, becomes the generic error message.
                if (httpResponse.status == HttpStatusCode.OK) {
                    // If the body cannot be deserialized into AdaptiveScreen, the result is an
                    // error Response instead of an exception, so it ends as Result.failure
                    // carrying this parse message.
                    try {
                        Response.success(httpResponse.body<AdaptiveScreen>(), httpResponse)
                    } catch (e: Exception) {
                        Response.error("Response could not be parsed.", null)
                    }
                } else {
                    Response.error("Sorry, something went wrong.", null)
                }
            } catch (e: Exception) {
                // CancellationException must be rethrown before the other cases so coroutine
                // cancellation is not turned into an error Response.
                when (e) {
                    is CancellationException -> throw e
                    is ServerResponseException -> Response.error(e.message)
                    is ClientRequestException -> try {
                        // Client errors carry an ErrorResponse body with the message to show
                        val errorBody = e.response.bodyAsText()
                        Response.error(
                            Json.decodeFromString(ErrorResponse.serializer(), errorBody).message
                        )
                    } catch (parseError: Exception) {
                        // Reached when reading the body fails or the text is not valid
                        // ErrorResponse JSON.
                        Response.error("Unknown error occurred.")
                    }
                    else -> Response.error("Unknown error occurred.")
                }
            }

            // The error becomes an exception so the outer catch wraps it in Result.failure,
            // keeping the message, or "Unknown error" when the message is null.
            if (response.status == Response.Status.ERROR) {
                throw Exception(response.errorMessage ?: "Unknown error")
            }

            // A success Response whose data is null also ends as Result.failure, through the
            // exception thrown here.
            Result.success(
                response.data
                    ?: throw Exception("No data in response")
            )
        } catch (e: Exception) {
            // Without this check, cancellation from a suspend call would be swallowed and returned
            // as an ordinary failure.
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }
}

// Mapa para fields de TextForm
fun AdaptiveElement.TextForm.toMapValue(): StringOrMap.MapValue =
    StringOrMap.MapValue(
        fields.associate { it.key to it.value }
    )
