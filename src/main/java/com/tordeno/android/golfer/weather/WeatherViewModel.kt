/*
 * Holds the latest weather forecast as a state flow that observers read, starting in a loading
 * state. Each fetch collects the service flow in the ViewModel scope and sets the state to
 * loading, then to either success or an error resource.
 */
package com.tordeno.android.golfer.weather

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tordeno.android.application.ApplicationPS
import com.tordeno.android.util.ApiUtil
import com.tordeno.android.util.Resource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * ViewModel to provide weather data from the [WeatherService]
 */
class WeatherViewModel: ViewModel() {

    private val service = WeatherService()

    /**
     * Starts as loading so observers see progress before the first fetch finishes. Module code can
     * write this directly, while other callers get the read-only view below.
     */
    internal val _forecastResourceState = MutableStateFlow<Resource<Weather>>(Resource.loading(null, true))
    val forecastResourceState: StateFlow<Resource<Weather>> = _forecastResourceState

    /**
     * Queries service for next forecast.
     */
    fun fetchForecast(latitude: String, longitude: String, units: String) {
        viewModelScope.launch {
            // Units are normalized before the request, so "Celsius" becomes "metric" and unknown
            // values become "imperial".
            service.getForecast(latitude, longitude, WeatherUtils.finalizeUnits(units))
                .onStart { _forecastResourceState.value = Resource.loading(null, true) }
                .catch {
                    // Exceptions thrown by the request land here and become the default error
                    // message with no data.
                    _forecastResourceState.value =
                        Resource.error(ApiUtil.getDefaultErrorMessage(ApplicationPS.getInstance()), null)
                }
                .collect { wrapper ->
                    val resource: Resource<Weather> =
                        wrapper.data?.run {
                            // A Weather with its success flag set becomes success. Otherwise its
                            // errorMessage, or the default message, is used, and a missing payload
                            // is also an error.
                            if (this.success) Resource.success(this)
                            else Resource.error(
                                this.errorMessage ?: ApiUtil.getDefaultErrorMessage(ApplicationPS.getInstance()),
                                null
                            )
                        } ?: Resource.error(ApiUtil.getDefaultErrorMessage(ApplicationPS.getInstance()), null)

                    // Each fetch overwrites the state, and overlapping fetches are not cancelled,
                    // so the last write wins.
                    _forecastResourceState.value = resource
                }
        }
    }
}
