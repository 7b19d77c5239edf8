/*
 * Logs a user in by sending one non-secure POST through the shared Ktor client and turning the
 * outcome into a Response<User> instead of throwing. login builds the ApiRequest, sends it with
 * the HTTP verb its type names, accepts only status 200, then decodes the body as User. Exceptions
 * raised while sending go to errorResponse, which turns them into error messages. Only a coroutine
 * cancellation is let through.
 */
package com.tordeno.com.shared.services.auth

import com.tordeno.com.shared.api.ApiBaseUrlType
import com.tordeno.com.shared.api.ApiClient
import com.tordeno.com.shared.api.ApiRequest
import com.tordeno.com.shared.api.ApiRequestType
import com.tordeno.com.shared.api.Response
import com.tordeno.com.shared.entities.user.User
import com.tordeno.com.shared.requests_responses.ErrorResponse
import com.tordeno.com.shared.requests_responses.auth.LoginRequest

import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.json.Json

class AuthService: AuthServiceInterface {

    override suspend fun login(request: LoginRequest): Response<User> {
        // The request type is fixed to POST here, so only the POST branch of the dispatch below
        // runs for this call.
        val apiRequest = ApiRequest(
            ApiRequestType.POST,
            ApiBaseUrlType.WEB,
            "golfers/login",
            "2",
            request,
            isSecure = false
        )

        val response: HttpResponse
        val responseBody: User?

        try {
            val httpClient = ApiClient.client.httpClient
            // Each branch hands its request builder to updateHttpRequestBuilder, so the request
            // settings held by apiRequest are applied the same way whatever the verb.
            response = when (apiRequest.requestType) {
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
        } catch (exception: Exception) {
            if (exception is CancellationException) throw exception
            // Failures while sending, including Ktor's ClientRequestException and
            // ServerResponseException, come back as error responses instead of being thrown. A
            // cancellation is rethrown.
            return errorResponse(exception)
        }

        // Verify status code
        if (response.status != HttpStatusCode.OK) {
            // Any other status that gets this far, such as 201 or 204, returns this generic
            // message without reading the body.
            return Response.error("Sorry, something went wrong.", null)
        }

        // Parse response
        try {
            // A body that cannot be decoded as User is caught below and returns the same message
            // as a null result.
            responseBody = response.body<User>()
            return if (responseBody != null) {
                Response.success(responseBody, response)
            } else {
                Response.error("Response could not be parsed.", null)
            }
        } catch (_: Exception) {
            return Response.error("Response could not be parsed.", null)
        }
    }

    /**
     * Returns the exception's own message for ServerResponseException, and tries to decode the
     * body of a ClientRequestException as an ErrorResponse. Every other case gets a generic
     * message.
     */
    private suspend fun errorResponse(exception: Exception): Response<User> {
        when (exception) {
            is ServerResponseException -> return Response.error(exception.message)
            is ClientRequestException -> {
                // Try and parse the response to a specific error message
                val responseBody = try {
                    // Reading the body can fail by itself, and that case falls back to the generic
                    // message.
                    exception.response.bodyAsText()
                } catch (_: Exception) {
                    return Response.error("Unknown error occurred.")
                }

                try {
                    // If the body is not valid ErrorResponse JSON, for example plain text or an
                    // HTML error page, the catch below returns the generic message.
                    Json.decodeFromString<ErrorResponse>(responseBody).let { errorResponse ->
                        return Response.error(errorResponse.message)
                    }
                } catch (_: Exception) {
                    return Response.error("Unknown error occurred.")
                }
            }
        }

        // Reached for exceptions of any other type, such as connection or timeout failures.
        return Response.error("Unknown error occurred.")
    }
}
