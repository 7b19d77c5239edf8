package com.tordeno.android.golfer.externalauth.openid

const val REDIRECT_QUERY_KEY = "redirect"

/**
 * Top-level constant, so every file in this package sees this name.
 */
const val TAG = "OpenIdIdentityAuthenticator"

const val AUTH_STATE_PREFERENCES = "auth_state_preferences"
