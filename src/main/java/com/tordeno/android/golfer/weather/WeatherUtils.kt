/*
 * Maps weather condition names to drawable resource IDs, and normalizes temperature text and
 * unit-system strings for display and requests. Icon choice and unit choice are plain string
 * matching, while default units come from the device locale's measurement system.
 */
package com.tordeno.android.golfer.weather

import android.content.Context
import android.icu.util.LocaleData
import android.icu.util.ULocale
import com.tordeno.android.golfer.R
import java.util.Locale

/**
 * Utility/helper functions for weather
 */
object WeatherUtils {

    /** ISO formatted string */
    const val ISO_FORMAT = "yyyy-MM-dd'T'HH:mm:ssX"

    private const val UNITS_METRIC = "metric"
    private const val UNITS_IMPERIAL = "imperial"

    @JvmStatic
    fun getForecastIconID(context: Context, name: String?, large: Boolean): Int {
        val baseName = when {
            // Branches are tested in order and match substrings, so earlier keywords win. For
            // example, "rain-and-wind" maps to rain, and "partly-cloudy-day" is caught before the
            // generic "cloudy". A null name throws, and any unmatched name falls back to cloudy.
            name!!.contains("clear-day") ->         "ic_weather_clear_day"
            name.contains("clear-night") ->         "ic_weather_clear_night"
            name.contains("rain") ->                "ic_weather_rain"
            name.contains("snow") ->                "ic_weather_snow"
            name.contains("sleet") ->               "ic_weather_sleet"
            name.contains("wind") ->                "ic_weather_wind"
            name.contains("fog") ->                 "ic_weather_fog"
            name.contains("partly-cloudy-day") ->   "ic_weather_partcloudy_day"
            name.contains("partly-cloudy-night") -> "ic_weather_partcloudy_night"
            name.contains("cloudy") ->              "ic_weather_cloudy"
            name.contains("thunderstorm") ->        "ic_weather_thunderstorms"
            else -> "ic_weather_cloudy"
        }

        // Large icons use the same base name with an "_lg" suffix, so "ic_weather_rain" becomes
        // "ic_weather_rain_lg". getIdentifier returns 0 when no drawable has that name.
        val resID = if (large) "${baseName}_lg" else baseName
        return context.resources.getIdentifier(resID, "drawable", context.packageName)
    }

    @JvmStatic
    fun getTemperatureString(context: Context, value: String?): String {
        // A null value selects the error string instead of formatting the value into a degrees
        // string.
        return if (value != null) context.getString(R.string.weather_temp_degrees, value)
        else context.getString(R.string.weather_error_temp_degrees)
    }

    @JvmStatic
    fun finalizeUnits(units: String?): String {
        return if (units != null) {
            // Only "celsius" is lowercased and trimmed before comparing. "metric" and "imperial"
            // must match exactly, so " Celsius " gives metric, while "Metric" or any other value
            // gives imperial.
            when {
                units.lowercase(Locale.ROOT).trim() == "celsius" -> UNITS_METRIC
                units == UNITS_METRIC -> units
                units == UNITS_IMPERIAL -> units
                else -> UNITS_IMPERIAL
            }
        } else getDefaultUnits()
    }

    @JvmStatic
    fun getDefaultUnits(): String {
        // Locales using the US measurement system get imperial, and all others get metric.
        val system = LocaleData.getMeasurementSystem(ULocale.getDefault())
        return if (system == LocaleData.MeasurementSystem.US) UNITS_IMPERIAL else UNITS_METRIC
    }
}
