/*
 * Holds the client id, base URLs and callbacks that ApiClient reads. The key and salt callbacks
 * are invoked per signed request.
 */
package com.tordeno.com.shared.api

data class ApiClientConfiguration(
    val clientID: String,
    val defaultBaseUrl: String,
    val webBaseUrl: String? = null,
    val integrationBaseUrl: String? = null,
    var apiKeyHandler: () -> String,
    var apiSaltHandler: () -> String,
    val exceptionHandler: ((statusCode: Int, message: String) -> Unit)? = null,
)
