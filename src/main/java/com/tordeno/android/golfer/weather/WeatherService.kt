/*
 * Builds a cold flow that, when collected, formats a v1 weather query from the given coordinates
 * and units, fetches it through a Retrofit interface, and emits the result wrapped as a success
 * resource.
 */
package com.tordeno.android.golfer.weather

import com.tordeno.android.golfer.api.BaseApiService
import com.tordeno.android.golfer.api.BaseApiService.ApiBaseUrlType
import com.tordeno.android.golfer.api.BaseApiService.ApiVersion
import com.tordeno.android.util.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Weather service - this provides access to weather forecasts.
 */
class WeatherService: BaseApiService("weather", ApiBaseUrlType.INTEGRATIONS) {

    interface WeatherForecastApi {

        @GET
        suspend fun getForecast(@Url url: String): Weather
    }

    /**
     * Created once per service instance, and every forecast request reuses this proxy.
     */
    private var api: WeatherForecastApi = getRetrofit(true).create(WeatherForecastApi::class.java)

    /**
     * Retrieve the weather forecast for the given location.
     */
    fun getForecast(latitude: String, longitude: String, units: String): Flow<Resource<Weather>> =
        flow {
            val endpoint = endpoint(
                ApiVersion.v1,
                "/weather?latitude=%s&longitude=%s&units=%s".format(latitude, longitude, units)
            )

            // Runs only when the flow is collected, on the IO dispatcher because of flowOn. A
            // failed request throws to the collector rather than emitting an error resource.
            emit(Resource.success(api.getForecast(endpoint)))
        }.flowOn(Dispatchers.IO)
}
