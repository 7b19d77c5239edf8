/*
 * Current weather conditions, with every field nullable. Gson maps the JSON key
 * temperature_feels_like onto feelsLikeTemperature.
 */
package com.tordeno.android.golfer.weather

import com.google.gson.annotations.SerializedName

data class WeatherCurrently(
        val summary: String?,
        val icon: String?,
        val temperature: String?,
        val extraDetail: String?,
        @SerializedName("temperature_feels_like")
        val feelsLikeTemperature: String?
)
