package com.tordeno.android.golfer.api

import com.tordeno.android.application.ApplicationPS
import com.tordeno.android.golfer.R
import com.tordeno.android.util.Common
import com.tordeno.android.util.getLocalizableString
import retrofit2.Retrofit

/**
 * Base of the services that reach one named API (e.g. "weather") on the app API or the
 * integrations API; endpoint() gives the full URL of a path there, for @Url calls.
 */
abstract class BaseApiService(val name: String, val baseUrlType: ApiBaseUrlType) {

    enum class ApiBaseUrlType { DEFAULT, INTEGRATIONS }

    @Suppress("EnumEntryName")
    enum class ApiVersion { v1 }

    fun getRetrofit(signBody: Boolean): Retrofit = Common.getRetrofit(ApplicationPS.getInstance(), signBody)

    fun endpoint(version: ApiVersion, path: String): String {
        val baseUrl = getLocalizableString(
            if (baseUrlType == ApiBaseUrlType.INTEGRATIONS) R.string.api_integrations_base_url else R.string.api_base_url
        ).trimEnd('/')
        return "$baseUrl/$name/${version.name}$path"
    }
}
