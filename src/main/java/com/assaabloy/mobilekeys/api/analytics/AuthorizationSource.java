package com.assaabloy.mobilekeys.api.analytics;

import kotlin.coroutines.Continuation;

/**
 * AuthorizationSource: A source of authorization information.
 */
public interface AuthorizationSource {

  /**
   * fetchAuthorization: Fetch the authorization.
   *
   * @return the authorization response.
   */
  public Object fetchAuthorization(Continuation<? super AuthorizationResponse> continuation);
}
