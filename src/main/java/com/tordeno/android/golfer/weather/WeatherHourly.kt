/*
 * A single hourly forecast entry with time, icon and temperature, all nullable strings.
 */
package com.tordeno.android.golfer.weather

data class WeatherHourly(
        val time: String?,
        val icon: String?,
        val temperature: String?
)
