package com.tordeno.com.shared

/**
 * Holds local properties such as server URLs and credentials used for testing.
 * The values are left blank here.
 */
object LocalProperties {
    /**
     * Every value here is blank, so anything reading them must cope with empty strings.
     */
    val baseUrl: String = ""
    val webBaseUrl: String = ""
    val integrationBaseUrl: String = ""

    val userId: String = ""
    val username: String = ""
    val userPassword: String = ""
    val userSalt: String = ""
    val clientId: String = ""
    val configVersion: String = ""
}
