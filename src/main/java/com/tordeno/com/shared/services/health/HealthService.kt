/*
 * Checks whether the backend answers by sending one request to the uptime-check path and wrapping
 * the outcome in a Response. ping builds an ApiRequest, then picks the Ktor call from its
 * requestType; the four branches run the same steps with only the HTTP method changed. Each branch
 * lets the request configure the Ktor builder, treats only a 200 status as success, and maps
 * thrown exceptions onto error messages. The object keeps no state of its own and uses the HTTP
 * client held by ApiClient.
 */
package com.tordeno.com.shared.services.health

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
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

object HealthService {
    /**
     * Failures caught as Exception, except a cancellation, never escape. They come back as
     * Response.error, so callers branch on the Response rather than catching.
     */
    suspend fun ping(): Response<Any?> {
        // The path has no scheme or host, so the full address depends on how ApiClient's client or
        // updateHttpRequestBuilder is set up; requestType and any other settings come from
        // ApiRequest's own defaults.
        val apiRequest = ApiRequest(
            url = "api/uptime_check",
            multiPartData = null
        )
        // This when is the return value and has no else branch, so it must list every
        // ApiRequestType; adding a type means adding a branch here, and a change to one branch's
        // handling has to be repeated in the other three to keep the verbs alike.
        return when (apiRequest.requestType) {
            ApiRequestType.GET -> try {
                val response = ApiClient.client.httpClient.get(apiRequest.url) {
                    // This runs inside Ktor's builder lambda before the request is sent, so every
                    // header or parameter the ApiRequest holds is applied to this call.
                    apiRequest.updateHttpRequestBuilder(apiRequest, this)
                }
                // Success means exactly 200: a 201 or 204 reply does not throw in Ktor, yet it
                // falls to the generic message below.
                if (response.status == HttpStatusCode.OK) {
                    val data: Any? = response.body<Any>()
                    if (data != null) {
                        // The raw HttpResponse is kept beside the decoded body, so callers can
                        // still read its status and headers.
                        Response.success(data, response)
                    } else {
                        Response.error("Response could not be parsed.", null)
                    }
                } else {
                    Response.error("Sorry, something went wrong.", null)
                }
            } catch (e: Exception) {
                // Ktor raises ServerResponseException for 5xx and ClientRequestException for 4xx.
                // A cancellation is rethrown. Any other exception, such as a network or decoding
                // failure, gets the generic message.
                when (e) {
                    is CancellationException -> throw e
                    is ServerResponseException -> Response.error(e.message)
                    // Client errors carry an ErrorResponse body with the message to show
                    is ClientRequestException -> try {
                        // The 4xx body is read as text and decoded as ErrorResponse with the
                        // default Json instance, which rejects unknown keys, so a body with extra
                        // fields or another shape goes to the inner catch instead.
                        val errorResponse = Json.decodeFromString<ErrorResponse>(e.response.bodyAsText())
                        Response.error(errorResponse.message)
                    } catch (parseError: Exception) {
                        // Reached when the client-error body cannot be read or decoded; the parse
                        // error itself is dropped and only this fixed message is returned.
                        Response.error("Unknown error occurred.")
                    }
                    else -> Response.error("Unknown error occurred.")
                }
            }
            // Same steps as the GET branch with post in place of get; no body is set here, so
            // anything sent comes from updateHttpRequestBuilder.
            ApiRequestType.POST -> try {
                val response = ApiClient.client.httpClient.post(apiRequest.url) {
                    apiRequest.updateHttpRequestBuilder(apiRequest, this)
                }
                if (response.status == HttpStatusCode.OK) {
                    val data: Any? = response.body<Any>()
                    if (data != null) {
                        Response.success(data, response)
                    } else {
                        Response.error("Response could not be parsed.", null)
                    }
                } else {
                    Response.error("Sorry, something went wrong.", null)
                }
            } catch (e: Exception) {
                // Same mapping as the GET branch: cancellation is rethrown so coroutine
                // cancellation still reaches the caller, and the other cases become
                // Response.error.
                when (e) {
                    is CancellationException -> throw e
                    is ServerResponseException -> Response.error(e.message)
                    is ClientRequestException -> try {
                        val errorResponse = Json.decodeFromString<ErrorResponse>(e.response.bodyAsText())
                        Response.error(errorResponse.message)
                    } catch (parseError: Exception) {
                        Response.error("Unknown error occurred.")
                    }
                    else -> Response.error("Unknown error occurred.")
                }
            }
            // Same steps as the GET branch with put in place of get.
            ApiRequestType.PUT -> try {
                val response = ApiClient.client.httpClient.put(apiRequest.url) {
                    apiRequest.updateHttpRequestBuilder(apiRequest, this)
                }
                if (response.status == HttpStatusCode.OK) {
                    val data: Any? = response.body<Any>()
                    if (data != null) {
                        Response.success(data, response)
                    } else {
                        Response.error("Response could not be parsed.", null)
                    }
                } else {
                    Response.error("Sorry, something went wrong.", null)
                }
            } catch (e: Exception) {
                when (e) {
                    is CancellationException -> throw e
                    is ServerResponseException -> Response.error(e.message)
                    is ClientRequestException -> try {
                        val errorResponse = Json.decodeFromString<ErrorResponse>(e.response.bodyAsText())
                        Response.error(errorResponse.message)
                    } catch (parseError: Exception) {
                        Response.error("Unknown error occurred.")
                    }
                    else -> Response.error("Unknown error occurred.")
                }
            }
            // Same steps as the GET branch with delete in place of get.
            ApiRequestType.DELETE -> try {
                val response = ApiClient.client.httpClient.delete(apiRequest.url) {
                    apiRequest.updateHttpRequestBuilder(apiRequest, this)
                }
                if (response.status == HttpStatusCode.OK) {
                    val data: Any? = response.body<Any>()
                    if (data != null) {
                        Response.success(data, response)
                    } else {
                        Response.error("Response could not be parsed.", null)
                    }
                } else {
                    // For example, a 204 reply ends here without its body being read.
                    Response.error("Sorry, something went wrong.", null)
                }
            } catch (e: Exception) {
                when (e) {
                    is CancellationException -> throw e
                    is ServerResponseException -> Response.error(e.message)
                    is ClientRequestException -> try {
                        val errorResponse = Json.decodeFromString<ErrorResponse>(e.response.bodyAsText())
                        Response.error(errorResponse.message)
                    } catch (parseError: Exception) {
                        Response.error("Unknown error occurred.")
                    }
                    else -> Response.error("Unknown error occurred.")
                }
            }
        }
    }
}
