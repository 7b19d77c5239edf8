package com.selbevia.origo.sso.response

import com.selbevia.origo.api.internal.OrigoSSOErrorCode

/** Why a pass could not be created. */
class CreatePassResponse(val errorCode: OrigoSSOErrorCode)
