/*
 * Bundles mutable timestamp, key id, signature and version strings into one value.
 */
package com.tordeno.com.shared.api

data class ApiSecureHeader(var timestamp: String, var keyId: String, var signature: String, var version:String)
