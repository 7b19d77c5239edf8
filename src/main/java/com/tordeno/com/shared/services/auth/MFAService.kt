/*
 * Posts an MFA code request to the web API and always hands back a Response instead of throwing,
 * except on cancellation. getMFACode builds an ApiRequest, maps its type to a Ktor HttpMethod,
 * fills an HttpRequestBuilder and executes it on the shared ApiClient HTTP client. A 200 reply
 * becomes a success carrying the body as text. Other statuses and unreadable bodies become generic
 * errors. Thrown failures go to handleFailure, which picks the message from the exception type.
 */
package com.tordeno.com.shared.services.auth

import com.tordeno.com.shared.api.ApiBaseUrlType
import com.tordeno.com.shared.api.ApiClient
import com.tordeno.com.shared.api.ApiRequest
import com.tordeno.com.shared.api.ApiRequestType
import com.tordeno.com.shared.api.Response
import com.tordeno.com.shared.requests_responses.ErrorResponse
import com.tordeno.com.shared.requests_responses.auth.MFAGetCodeRequest

import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.json.Json

class MFAService : MFAServiceInterface {

    override suspend fun getMFACode(request: MFAGetCodeRequest): Response<String> {

        val apiRequest = ApiRequest(
            requestType = ApiRequestType.POST,
            baseUrlType = ApiBaseUrlType.WEB,
            url = "golfers/sendMFACode",
            body = request,
            // Sent before sign-in, like the login: there is no salt yet to sign it with.
            isSecure = false
        )

        // With no else branch, adding an ApiRequestType value stops compilation until it is mapped
        // here.
        val method = when (apiRequest.requestType) {
            ApiRequestType.GET -> HttpMethod.Get
            ApiRequestType.POST -> HttpMethod.Post
            ApiRequestType.PUT -> HttpMethod.Put
            ApiRequestType.DELETE -> HttpMethod.Delete
        }

        return try {
            val httpClient = ApiClient.client.httpClient
            val builder = HttpRequestBuilder()
            builder.url(apiRequest.url)
            apiRequest.updateHttpRequestBuilder(apiRequest, builder)
            // The method is set after updateHttpRequestBuilder, so this value wins over any method
            // that call sets.
            builder.method = method
            val httpResponse = HttpStatement(builder, httpClient).execute()
            // Only exactly 200 counts as success; a 201 or 204 that reaches here without throwing
            // gets the generic error.
            if (httpResponse.status == HttpStatusCode.OK) {
                try {
                    Response.success(httpResponse.body<String>(), httpResponse)
                } catch (e: Exception) {
                    Response.error("Response could not be parsed.", null)
                }
            } else {
                Response.error("Sorry, something went wrong.", null)
            }
        } catch (e: Exception) {
            // Rethrown so the coroutine's cancellation still propagates instead of being turned
            // into an error Response.
            if (e is CancellationException) throw e
            // Every failure but a cancellation becomes an error Response, so callers see no other
            // exception from this call.
            handleFailure(e)
        }
    }

    // Maps request failures to an error response, reading the server's error message for client errors.
    private suspend fun <T> handleFailure(e: Exception): Response<T> {
        // Server errors report the exception's own message, not the response body.
        return if (e is ServerResponseException) {
            Response.error(e.message)
        } else if (e is ClientRequestException) {
            // A client error body that is not valid ErrorResponse JSON falls back to the
            // unknown-error message.
            try {
                val errorResponseString = e.response.bodyAsText()
                val errorResponse =
                    Json.decodeFromString<ErrorResponse>(string = errorResponseString)
                Response.error(errorResponse.message)
            } catch (e2: Exception) { Response.error("Unknown error occurred.") }
        } else { Response.error("Unknown error occurred.") }
    }
}
