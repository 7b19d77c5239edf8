package com.tordeno.android.golfer.api;

import com.tordeno.android.application.ApplicationPS;
import com.tordeno.android.golfer.R;
import com.tordeno.android.util.Common;

import retrofit2.Retrofit;

/**
 * Base of the services of one integration (e.g. "weather", "resort-suite"). endpoint() builds
 * "{base}{version}/clients/{clientId}/{integration}{path}", where base is the integrations base URL
 * or the default API base URL.
 */
public class BaseApiService {

    public enum ApiBaseUrlType { DEFAULT, INTEGRATIONS }

    public enum ApiVersion { v1, v2 }

    private final String integration;
    private final ApiBaseUrlType baseUrlType;

    public BaseApiService(String integration, ApiBaseUrlType baseUrlType) {
        this.integration = integration;
        this.baseUrlType = baseUrlType;
    }

    protected String baseUrl() {
        ApplicationPS app = ApplicationPS.getInstance();
        String base = app.getString(baseUrlType == ApiBaseUrlType.INTEGRATIONS ? R.string.api_integrations_base_url : R.string.api_base_url);
        return base.endsWith("/") ? base : base + "/";
    }

    public String endpoint(ApiVersion version, String path) {
        String clientId = Common.getClientID(ApplicationPS.getInstance());
        return baseUrl() + version.name() + "/clients/" + clientId + "/" + integration + (path.startsWith("/") ? path : "/" + path);
    }

    /** Retrofit with the golfer-signed client; signBody also signs the request body. */
    public Retrofit getRetrofit(boolean signBody) {
        return Common.getRetrofit(ApplicationPS.getInstance(), signBody);
    }
}
