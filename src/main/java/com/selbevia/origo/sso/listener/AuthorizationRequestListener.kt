package com.selbevia.origo.sso.listener

import com.selbevia.origo.sso.response.AuthResponse

/** Told how the single sign-on in the browser ended. */
interface AuthorizationRequestListener {
    fun onAuthorizationSuccess()

    fun onAuthorizationFailed(response: AuthResponse)
}
