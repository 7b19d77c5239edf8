package com.tordeno.com.shared.api

import com.tordeno.com.shared.requests_responses.ErrorResponse
import com.tordeno.com.shared.utils.ApiUtils
import com.tordeno.com.shared.utils.DateTimeUtils
import com.tordeno.com.shared.utils.StringUtils
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.plugins.timeout
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.headers
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.MultiPartData
import io.ktor.http.content.NullBody
import io.ktor.http.content.OutgoingContent
import io.ktor.http.content.readAllParts
import io.ktor.util.reflect.typeInfo
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.json.Json

/**
 * A data class representing an API request.
 *
 * @param requestType The type of the request (GET, POST, PUT, DELETE).
 * @param baseUrlType The base URL used for environment.
 * @param url The specific endpoint URL for the API request.
 * @param body The request body data.
 * @param multiPartData Multipart form data.
 * @param isSecure Indicates whether the request should be secure or not.
 * @param timeoutMillis The timeout duration in milliseconds before the request is aborted.
 */
data class ApiRequest(
    val requestType: ApiRequestType = ApiRequestType.GET,
    val baseUrlType: ApiBaseUrlType = ApiBaseUrlType.DEFAULT,
    val url: String,
    val apiVersion: String? = null,
    val body: Any? = null,
    val multiPartData: MultiPartData? = null,
    val isSecure: Boolean = true,
    val timeoutMillis: Long? = null,
) {

    /**
     * Dispatches on requestType and passes this request along. The function is inline and reified
     * so T stays known for body().
     */
    suspend inline fun <reified T> send(): Response<T> {
        return when (this.requestType) {
            ApiRequestType.GET -> this.get(this)
            ApiRequestType.POST -> this.post(this)
            ApiRequestType.PUT -> this.put(this)
            ApiRequestType.DELETE -> this.delete(this)
        }
    }

    /**
     * Sends a GET request to the given request's endpoint and returns the parsed response.
     * @param request The request to send.
     * @return The parsed response, or an error response.
     */
    suspend inline fun <reified T> get(request: ApiRequest): Response<T> {
        return try {
            val httpResponse: HttpResponse =
                ApiClient.client.httpClient.prepareRequest {
                    url(request.url)
                    // This must run after url(request.url), because setBaseUrlForRequest
                    // overwrites the host that call parsed. updateHttpRequestBuilder has to stay
                    // public, since a public inline function cannot call private members.
                    updateHttpRequestBuilder(request, this@prepareRequest)
                    method = HttpMethod.Get
                }.execute()

            // Check the response status
            try {
                // Only 200 counts as success. Other 2xx codes such as 201 or 204 fall through to
                // the generic error below.
                if (httpResponse.status == HttpStatusCode.OK) {
                    val responseBody: T = httpResponse.body()
                    // A body that deserializes to null is treated as a failure, not a success with
                    // no data.
                    if (responseBody != null) {
                        return Response.success(responseBody, httpResponse)
                    }
                }
            } catch (e: Exception) {
                // The inner try keeps a body that fails to parse separate from transport errors,
                // which the outer catch handles.
                return Response.error("Response could not be parsed.", null)
            }
            // Reached for any non-200 status that didn't throw, or for a null body.
            Response.error("Sorry, something went wrong.", null)
        } catch (exception: Exception) {
            // Handle other exceptions
            when (exception) {
                is CancellationException -> throw exception

                is ServerResponseException -> {
                    // A 5xx status surfaces here when the client validates response codes. The
                    // exception's own message is passed on, not a server-provided body.
                    Response.error(exception.message)
                }

                is ClientRequestException -> {
                    try {
                        // For 4xx, the body is expected to be an ErrorResponse JSON, so the
                        // server's message can reach the caller.
                        val errorBody: String = exception.response.bodyAsText()
                        val errorObject: ErrorResponse =
                            Json.decodeFromString(ErrorResponse.serializer(), errorBody)
                        Response.error(errorObject.message)
                    } catch (e: Exception) {
                        // The error body was unreadable or didn't match ErrorResponse.
                        Response.error("Unknown error occurred.")
                    }
                }

                else -> {
                    Response.error("Unknown error occurred.")
                }
            }
        }
    }

    /**
     * Sends a POST request to the given request's endpoint and returns the parsed response.
     * @param request The request to send.
     * @return The parsed response, or an error response.
     */
    suspend inline fun <reified T> post(request: ApiRequest): Response<T> {
        return try {
            val httpResponse: HttpResponse =
                ApiClient.client.httpClient.prepareRequest {
                    url(request.url)
                    updateHttpRequestBuilder(request, this@prepareRequest)
                    method = HttpMethod.Post
                }.execute()

            // Check the response status
            try {
                // Same status and parsing rules as get: only 200 with a non-null body succeeds.
                if (httpResponse.status == HttpStatusCode.OK) {
                    val responseBody: T = httpResponse.body()
                    if (responseBody != null) {
                        return Response.success(responseBody, httpResponse)
                    }
                }
            } catch (e: Exception) {
                return Response.error("Response could not be parsed.", null)
            }
            Response.error("Sorry, something went wrong.", null)
        } catch (exception: Exception) {
            // Handle other exceptions
            when (exception) {
                is CancellationException -> throw exception

                is ServerResponseException -> {
                    Response.error(exception.message)
                }

                is ClientRequestException -> {
                    try {
                        val errorBody: String = exception.response.bodyAsText()
                        val errorObject: ErrorResponse =
                            Json.decodeFromString(ErrorResponse.serializer(), errorBody)
                        Response.error(errorObject.message)
                    } catch (e: Exception) {
                        Response.error("Unknown error occurred.")
                    }
                }

                else -> {
                    Response.error("Unknown error occurred.")
                }
            }
        }
    }

    /**
     * Sends a PUT request to the given request's endpoint and returns the parsed response.
     * @param request The request to send.
     * @return The parsed response, or an error response.
     */
    suspend inline fun <reified T> put(request: ApiRequest): Response<T> {
        return try {
            val httpResponse: HttpResponse =
                ApiClient.client.httpClient.prepareRequest {
                    url(request.url)
                    updateHttpRequestBuilder(request, this@prepareRequest)
                    method = HttpMethod.Put
                }.execute()

            // Check the response status
            try {
                // Same status and parsing rules as get: only 200 with a non-null body succeeds.
                if (httpResponse.status == HttpStatusCode.OK) {
                    val responseBody: T = httpResponse.body()
                    if (responseBody != null) {
                        return Response.success(responseBody, httpResponse)
                    }
                }
            } catch (e: Exception) {
                return Response.error("Response could not be parsed.", null)
            }
            Response.error("Sorry, something went wrong.", null)
        } catch (exception: Exception) {
            // Handle other exceptions
            when (exception) {
                is CancellationException -> throw exception

                is ServerResponseException -> {
                    Response.error(exception.message)
                }

                is ClientRequestException -> {
                    try {
                        val errorBody: String = exception.response.bodyAsText()
                        val errorObject: ErrorResponse =
                            Json.decodeFromString(ErrorResponse.serializer(), errorBody)
                        Response.error(errorObject.message)
                    } catch (e: Exception) {
                        Response.error("Unknown error occurred.")
                    }
                }

                else -> {
                    Response.error("Unknown error occurred.")
                }
            }
        }
    }

    /**
     * Sends a DELETE request to the given request's endpoint and returns the parsed response.
     * @param request The request to send.
     * @return The parsed response, or an error response.
     */
    suspend inline fun <reified T> delete(request: ApiRequest): Response<T> {
        return try {
            val httpResponse: HttpResponse =
                ApiClient.client.httpClient.prepareRequest {
                    url(request.url)
                    updateHttpRequestBuilder(request, this@prepareRequest)
                    method = HttpMethod.Delete
                }.execute()

            // Check the response status
            try {
                // Same status and parsing rules as get: only 200 with a non-null body succeeds.
                if (httpResponse.status == HttpStatusCode.OK) {
                    val responseBody: T = httpResponse.body()
                    if (responseBody != null) {
                        return Response.success(responseBody, httpResponse)
                    }
                }
            } catch (e: Exception) {
                return Response.error("Response could not be parsed.", null)
            }
            Response.error("Sorry, something went wrong.", null)
        } catch (exception: Exception) {
            // Handle other exceptions
            when (exception) {
                is CancellationException -> throw exception

                is ServerResponseException -> {
                    Response.error(exception.message)
                }

                is ClientRequestException -> {
                    try {
                        val errorBody: String = exception.response.bodyAsText()
                        val errorObject: ErrorResponse =
                            Json.decodeFromString(ErrorResponse.serializer(), errorBody)
                        Response.error(errorObject.message)
                    } catch (e: Exception) {
                        Response.error("Unknown error occurred.")
                    }
                }

                else -> {
                    Response.error("Unknown error occurred.")
                }
            }
        }
    }

    /**
     * Configures the HttpRequestBuilder with relevant information from the ApiRequest.
     * @param request The ApiRequest supplying headers, body, multipart data and timeout.
     * @param httpRequestBuilder The HttpRequestBuilder instance to configure.
     */
    @OptIn(io.ktor.util.InternalAPI::class)
    suspend fun updateHttpRequestBuilder(
        request: ApiRequest,
        httpRequestBuilder: HttpRequestBuilder,
    ) {
        httpRequestBuilder.apply {
            setBaseUrlForRequest(request = httpRequestBuilder)
            addHeadersToRequest(request = request, httpRequestBuilder = httpRequestBuilder)

            // Set request body
            request.body?.let { body ->
                when (body) {
                    null -> {
                        this.body = NullBody
                        bodyType = typeInfo<Any>()
                    }

                    is OutgoingContent -> {
                        // OutgoingContent is already encoded, so it is sent as is, with no type
                        // info for the serialization plugins to act on.
                        this.body = body
                        bodyType = null
                    }

                    else -> {
                        // Other objects are tagged with a type so the client's serialization
                        // plugins can encode them.
                        this.body = body
                        bodyType = typeInfo<Any>()
                    }
                }
            }

            // Set multipart form data
            request.multiPartData?.let { multiPartData ->
                // The parts are read here and sent as multipart/form-data with its own boundary.
                this.body = MultiPartFormDataContent(multiPartData.readAllParts())
                bodyType = null
            }

            // Set request timeout
            request.timeoutMillis?.let { timeoutMillis ->
                timeout {
                    // This applies only when timeoutMillis is set. Otherwise the client's own
                    // timeout settings govern the request.
                    this.requestTimeoutMillis = timeoutMillis
                }
            }
        }
    }

    /**
     * Sets the base url for requests.
     * @param request The HttpRequestBuilder instance to configure.
     */
    private fun setBaseUrlForRequest(request: HttpRequestBuilder) {
        // With DEFAULT, the host comes from request.url or the client's defaults. Any other type
        // replaces the host and port, keeping the path and query taken from request.url.
        if (baseUrlType != ApiBaseUrlType.DEFAULT) {
            request.url.host = ApiUtils.validateBaseUrl(url = baseUrlType.baseUrl)
            request.url.port = io.ktor.http.URLBuilder(baseUrlType.baseUrl).port
        }
    }

    /**
     * Adds the client, timestamp, timezone, version and signing headers to the request.
     * @param request The ApiRequest supplying the header values.
     * @param httpRequestBuilder The HttpRequestBuilder instance to configure.
     */
    @Suppress("KotlinConstantConditions")
    private fun addHeadersToRequest(
        request: ApiRequest,
        httpRequestBuilder: HttpRequestBuilder,
    ) {
        httpRequestBuilder.apply {
            headers {
                append(
                    name = "api-client-id",
                    value = ApiClient.configuration.clientID,
                )
                // The timestamp is taken when the request is built, so every call, retries
                // included, gets a fresh value.
                append(
                    name = "api-timestamp",
                    value = DateTimeUtils.getCurrentTimestamp().toString(),
                )
                append(
                    name = "DEVICE-TIMEZONE",
                    value = DateTimeUtils.getCurrentTimeZoneId(),
                )
                // The `!!` relies on isStringValid rejecting null. Blank or invalid versions add
                // no header.
                if (StringUtils.isStringValid(request.apiVersion)) {
                    append(name = "api-version", value = request.apiVersion!!)
                }
                // The key-id and signature headers are sent only for secure requests. Insecure
                // requests omit both.
                if (request.isSecure) {
                    append(
                        name = "api-key-id",
                        value = "",
                    )
                    append(
                        name = "api-signature",
                        value = "",
                    )
                }
            }
        }
    }
}
