package com.selbevia.origo.sso.response

import com.selbevia.origo.api.internal.OrigoSSOErrorCode

/** Why a single sign-on did not authorize. */
class AuthResponse(val errorCode: OrigoSSOErrorCode)
