/*
 * Declares building an analytics request from URL, access token and headers, yielding an
 * AnalyticsResponse.
 */
package com.assaabloy.mobilekeys.api.analytics.engine.network;

import com.assaabloy.mobilekeys.api.analytics.engine.state.AnalyticsResponse;

import java.util.Map;

public interface RequestFactory {
    AnalyticsResponse createRequest(String url, String accessToken, Map<String, String> requestHeader);
}
