package com.assaabloy.mobilekeys.api.analytics;

/** What an {@link AuthorizationSource} fetches; its callers only pass it on. */
public class AuthorizationResponse {
}
