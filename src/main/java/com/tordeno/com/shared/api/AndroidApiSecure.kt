/*
 * Implements ApiSecure by returning its key and salt from property getters.
 */
package com.tordeno.com.shared.api

class AndroidApiSecure : ApiSecure {

    override val key: String
        get() = ""
    override val salt: String
        get() = ""
}
