/*
 * Provides an authorization source whose fetch always yields null.
 */
package com.assaabloy.mobilekeys.api.analytics.engine.impl;

import com.assaabloy.mobilekeys.api.analytics.AuthorizationResponse;
import com.assaabloy.mobilekeys.api.analytics.AuthorizationSource;

import kotlin.coroutines.Continuation;

/**
 * NullAuthorizationSource: Always returns null as authorization response.
 */
public final class NullAuthorizationSource implements AuthorizationSource {

  @Override
  public final Object fetchAuthorization(Continuation<? super AuthorizationResponse> continuation) {
    // Returning a value rather than suspending completes the call at once with a null response.
    return null;
  }
}
