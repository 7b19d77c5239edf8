/*
 * Fetches and updates interest groups over HTTP through the shared ApiClient's Ktor client,
 * reporting HTTP and parsing failures as Response values instead of throwing them. Both methods
 * build an ApiRequest, dispatch on its request type to the matching Ktor verb, let the request
 * configure the builder, then accept only status 200 and deserialize the body. Server exceptions
 * pass on their message, client exceptions try to decode an ErrorResponse body, and anything else
 * gets a generic text; coroutine cancellation is rethrown.
 */
package com.tordeno.com.shared.services.interestgroups

import com.tordeno.com.shared.api.ApiClient
import com.tordeno.com.shared.api.ApiRequest
import com.tordeno.com.shared.api.ApiRequestType
import com.tordeno.com.shared.api.Response
import com.tordeno.com.shared.entities.interestgroups.InterestGroup
import com.tordeno.com.shared.requests_responses.ErrorResponse
import com.tordeno.com.shared.requests_responses.interestgroups.InterestGroupsUpdateRequest
import com.tordeno.com.shared.requests_responses.interestgroups.InterestGroupsUpdateResponse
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

class InterestGroupsService: InterestGroupsServiceInterface {
    override suspend fun fetchGroups(): Response<List<InterestGroup>> {
        // Only the URL is given, so the request type is ApiRequest's default; the when below
        // handles any type.
        val request = ApiRequest(
            url = "/interest-groups"
        )

        try {
            // The when covers every ApiRequestType value, so response is always assigned; each
            // branch passes the same request as receiver and argument to updateHttpRequestBuilder.
            val response = when (request.requestType) {
                ApiRequestType.GET -> ApiClient.client.httpClient.get(request.url) {
                    request.updateHttpRequestBuilder(request, this)
                }
                ApiRequestType.POST -> ApiClient.client.httpClient.post(request.url) {
                    request.updateHttpRequestBuilder(request, this)
                }
                ApiRequestType.PUT -> ApiClient.client.httpClient.put(request.url) {
                    request.updateHttpRequestBuilder(request, this)
                }
                ApiRequestType.DELETE -> ApiClient.client.httpClient.delete(request.url) {
                    request.updateHttpRequestBuilder(request, this)
                }
            }

            // Any status other than 200, including other 2xx codes such as 201 or 204, becomes a
            // generic error without the body being read.
            if (response.status != HttpStatusCode.OK) {
                return Response.error("Sorry, something went wrong.", null)
            }

            val data = response.body<List<InterestGroup>>()

            if (data != null) {
                return Response.success(data, response)
            } else {
                return Response.error("Response could not be parsed.", null)
            }
        } catch (error: Exception) {
            // Rethrowing keeps cancellation working: if it were caught, a cancelled caller would
            // receive an error Response and carry on.
            if (error is CancellationException) throw error
            // Ktor raises ServerResponseException for 5xx replies when response validation is
            // enabled; its message is passed through as the error text.
            val serverResponseError = error as? ServerResponseException
            if (serverResponseError != null) {
                return Response.error(serverResponseError.message)
            }

            val clientError = error as? ClientRequestException
            if (clientError != null) {
                // A 4xx body is read as text and decoded as ErrorResponse; a non-JSON or
                // differently shaped body throws here and falls to the generic message.
                try {
                    val errorBody = clientError.response.bodyAsText()
                    val jsonBody = Json.decodeFromString(ErrorResponse.serializer(), errorBody)
                    return Response.error(jsonBody.message)
                } catch (ignored: Exception) {
                    // falls through to the generic error below
                }
            }

            // Reached for network failures, deserialization errors from body(), and 4xx bodies
            // that could not be decoded.
            return Response.error("Unknown error occurred.")
        }
    }

    override suspend fun updateGroups(request: InterestGroupsUpdateRequest): Response<InterestGroupsUpdateResponse> {
        // This val shadows the parameter, but inside its own initializer request still means the
        // InterestGroupsUpdateRequest; version 7 gives the URL "/interest-groups?version=7".
        val request = ApiRequest(
            requestType = ApiRequestType.POST,
            url = "/interest-groups?version=" + request.version,
            body = request.updatedGroups
        )

        try {
            // The type is fixed to POST above, so only the post branch runs here.
            val response = when (request.requestType) {
                ApiRequestType.GET -> ApiClient.client.httpClient.get(request.url) {
                    request.updateHttpRequestBuilder(request, this)
                }
                ApiRequestType.POST -> ApiClient.client.httpClient.post(request.url) {
                    request.updateHttpRequestBuilder(request, this)
                }
                ApiRequestType.PUT -> ApiClient.client.httpClient.put(request.url) {
                    request.updateHttpRequestBuilder(request, this)
                }
                ApiRequestType.DELETE -> ApiClient.client.httpClient.delete(request.url) {
                    request.updateHttpRequestBuilder(request, this)
                }
            }

            // The same rule applies: only 200 is treated as success.
            if (response.status != HttpStatusCode.OK) {
                return Response.error("Sorry, something went wrong.", null)
            }

            val data = response.body<InterestGroupsUpdateResponse>()

            if (data != null) {
                return Response.success(data, response)
            } else {
                return Response.error("Response could not be parsed.", null)
            }
        } catch (error: Exception) {
            // Cancellation is rethrown here too, for the same reason as in fetchGroups.
            if (error is CancellationException) throw error
            val serverResponseError = error as? ServerResponseException
            if (serverResponseError != null) {
                return Response.error(serverResponseError.message)
            }

            val clientError = error as? ClientRequestException
            if (clientError != null) {
                try {
                    val errorBody = clientError.response.bodyAsText()
                    val jsonBody = Json.decodeFromString(ErrorResponse.serializer(), errorBody)
                    return Response.error(jsonBody.message)
                } catch (ignored: Exception) {
                    // falls through to the generic error below
                }
            }

            // This is the fallback when no more specific message could be produced.
            return Response.error("Unknown error occurred.")
        }
    }
}
