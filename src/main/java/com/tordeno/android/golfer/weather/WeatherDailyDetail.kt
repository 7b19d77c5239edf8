/*
 * One title and value pair held in a day's forecast details list.
 */
package com.tordeno.android.golfer.weather

data class WeatherDailyDetail(
        val title: String?,
        val value: String?
)
