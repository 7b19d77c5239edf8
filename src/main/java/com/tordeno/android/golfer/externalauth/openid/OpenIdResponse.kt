/*
 * Wraps a single nullable response value of any type.
 */
package com.tordeno.android.golfer.externalauth.openid

data class OpenIdResponse<T>(val response: T?)
