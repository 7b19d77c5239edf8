/*
 * Assembles a key id and signature key through a fluent Builder, whose fields default to empty
 * strings; because the constructor is private, build() is the only path to an instance.
 */
package com.tordeno.com.shared.api

class ApiSecureHeaders private constructor(
    var keyId: String,
    var signatureKey: String,
) {

    data class Builder(
        var keyId: String = "",
        var signatureKey: String = ""
    ) {
        fun keyId(id:String) = apply { keyId = id }
        fun signatureKey(key:String) = apply { signatureKey = key }
        fun build() = ApiSecureHeaders(keyId, signatureKey)
    }
}
