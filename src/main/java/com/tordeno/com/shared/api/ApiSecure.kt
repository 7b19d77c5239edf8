/*
 * Declares an API key and salt, both exposed as strings.
 */
package com.tordeno.com.shared.api

interface ApiSecure {
    val key: String
    val salt: String
}
