package com.selbevia.origo.network.apiendpoint

/**
 * One HTTP request of the SDK: where it goes, how, with which authorization and content type, and its
 * body fields.
 */
open class OrigoApiEndpoint(
    val url: String,
    val httpMethod: HttpMethod,
    val authorization: String,
    val contentType: String,
    val body: List<Pair<String, String>>
) {
    constructor(url: String, httpMethod: HttpMethod, authorization: String, body: List<Pair<String, String>>) :
        this(url, httpMethod, authorization, "", body)

    enum class HttpMethod {
        POST
    }
}
