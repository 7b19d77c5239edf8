/*
 * Lists the four HTTP methods as a plain enum.
 */
package com.tordeno.com.shared.api

enum class ApiRequestType { GET, POST, PUT, DELETE }
