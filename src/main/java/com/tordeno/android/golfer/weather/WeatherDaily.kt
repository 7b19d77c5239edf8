/*
 * One day's forecast, including its list of titled details. Gson maps its snake_case JSON keys to
 * camelCase fields.
 */
package com.tordeno.android.golfer.weather

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Temperatures and sunrise and sunset times are kept as strings, so no number or time parsing
 * happens here.
 */
data class WeatherDaily(
        val day: String?,
        val summary: String?,
        val icon: String?,
        val details: ArrayList<WeatherDailyDetail>?,
        @SerializedName("temperature_high")
        val temperatureHigh: String?,
        @SerializedName("temperature_low")
        val temperatureLow: String?,
        @SerializedName("sunrise_time")
        val sunriseTime: String?,
        @SerializedName("sunset_time")
        val sunsetTime: String?
)
