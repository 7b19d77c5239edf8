package com.tordeno.android.golfer.api;

import com.tordeno.android.application.ApplicationPS;
import com.tordeno.android.util.Common;

import retrofit2.Retrofit;

/**
 * Base of the services that talk to one named integration of the backend. Each call URL is
 * "{base type}/{name}/{version}{path}", relative to the app's API base URL, and is passed to
 * Retrofit with @Url.
 */
public abstract class BaseApiService {

    public enum ApiBaseUrlType {
        INTEGRATIONS("integrations");

        private final String path;

        ApiBaseUrlType(String path) {
            this.path = path;
        }
    }

    public enum ApiVersion {
        v1
    }

    private final String name;
    private final ApiBaseUrlType baseUrlType;

    protected BaseApiService(String name, ApiBaseUrlType baseUrlType) {
        this.name = name;
        this.baseUrlType = baseUrlType;
    }

    protected Retrofit getRetrofit(boolean signBody) {
        return Common.getRetrofit(ApplicationPS.getInstance(), signBody);
    }

    protected String endpoint(ApiVersion version, String path) {
        return baseUrlType.path + "/" + name + "/" + version.name() + path;
    }
}
