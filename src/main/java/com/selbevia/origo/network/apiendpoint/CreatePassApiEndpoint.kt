package com.selbevia.origo.network.apiendpoint

/** The request that creates a pass after single sign-on; the pass service's address is a hidden string. */
class CreatePassApiEndpoint(params: List<Pair<String, String>>) :
    OrigoApiEndpoint(passUrl(), HttpMethod.POST, "", params) {

    private companion object {
        fun passUrl(): String = throw IllegalStateException("CreatePassApiEndpoint: the pass service's address is hidden")
    }
}
