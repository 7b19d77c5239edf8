/*
 * Top-level weather result holding current conditions, hourly and daily lists, a success flag and
 * an error message.
 */
package com.tordeno.android.golfer.weather

import java.util.ArrayList

data class Weather(
        val currently: WeatherCurrently?,
        val hourly: ArrayList<WeatherHourly>?,
        val daily: ArrayList<WeatherDaily>?,
        val success: Boolean,
        val errorMessage: String?
)
