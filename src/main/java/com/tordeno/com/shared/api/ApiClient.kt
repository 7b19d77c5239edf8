/*
 * Builds one shared Ktor HttpClient from an ApiClientConfiguration. initialize stores a new
 * ApiClient in the companion, and its init block sets up default URL and JSON content type,
 * serialization, a timeout, error reporting and a send interceptor. Because client is lateinit,
 * reading configuration or client before initialize throws UninitializedPropertyAccessException.
 * Each request then goes through the HttpSend interceptor, which re-signs it when it carries both
 * signing headers. Failed responses are passed to the optional exceptionHandler.
 */
package com.tordeno.com.shared.api

import com.tordeno.com.shared.utils.ApiUtils

import io.ktor.client.HttpClient
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.plugin
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json

import kotlinx.serialization.json.Json

class ApiClient private constructor(
    internal var configuration: ApiClientConfiguration
) {

    companion object {

        val configuration: ApiClientConfiguration
            get() = this.client.configuration

        lateinit var client: ApiClient

        fun initialize(configuration: ApiClientConfiguration) {
            // Calling this again replaces the shared instance, and the companion configuration
            // then returns the new settings.
            this.client = ApiClient(configuration)
        }

    }

    lateinit var httpClient: HttpClient

    init {
        initiateClient()
    }

    private fun initiateClient() {
        this.httpClient = HttpClient() {
            // Non-2xx responses now throw, which is what routes them to the validator below.
            expectSuccess = true
            defaultRequest {
                // Scheme, host and port come from defaultBaseUrl (the api_base_url setting).
                url(this@ApiClient.configuration.defaultBaseUrl)
                contentType(ContentType.Application.Json)
            }
            install(ContentNegotiation) {
                json(Json {
                    // Unknown JSON fields are skipped, and properties with default values are
                    // still written out.
                    this.ignoreUnknownKeys = true
                    this.encodeDefaults = true
                    this.isLenient = true
                    this.allowSpecialFloatingPointValues = true
                    this.allowStructuredMapKeys = true
                    this.prettyPrint = false
                    this.useArrayPolymorphism = false
                })
            }
            install(HttpTimeout) {
                // Each request has 10 seconds in total.
                this.requestTimeoutMillis = 10000
            }
            HttpResponseValidator {
                handleResponseExceptionWithRequest { exception, _ ->
                    val cause = (exception as? ClientRequestException) ?: run {
                        this@ApiClient.configuration.exceptionHandler?.invoke(
                            HttpStatusCode.InternalServerError.value,
                            exception.message ?: "Unknown error"
                        )
                        return@handleResponseExceptionWithRequest
                    }

                    this@ApiClient.configuration.exceptionHandler?.invoke(
                        cause.response.status.value,
                        cause.message
                    ) ?: return@handleResponseExceptionWithRequest

                }
            }
        }
        // Runs on every send, before execute, so the headers it sets are the ones sent.
        this.httpClient.plugin(HttpSend).intercept { request ->
            overrideSecureHeadersFromRequest(request)
            execute(request)
        }
    }

    private fun overrideSecureHeadersFromRequest(request: HttpRequestBuilder) {
        // Requests missing either header are sent unchanged.
        if (request.headers[KEY_ID_HEADER] != null && request.headers[SIGNATURE_HEADER] != null) {
            // Reads the companion's current client rather than this instance. After a new
            // initialize, an older httpClient signs with the new handlers.
            request.headers[KEY_ID_HEADER] = client.configuration.apiKeyHandler.invoke()
            // Set after the key id, so the signature is computed on a request that already carries
            // the new key id.
            request.headers[SIGNATURE_HEADER] =
                ApiUtils.generateSignatureForRequest(
                    request = request,
                    key = client.configuration.apiSaltHandler.invoke()
                )
        }
    }
}
