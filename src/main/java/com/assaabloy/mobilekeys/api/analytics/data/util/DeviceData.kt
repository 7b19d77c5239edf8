package com.assaabloy.mobilekeys.api.analytics.data.util

/** Unit conversions for the device description DeviceInfo reports. */
object DeviceData {
    /** Density-independent pixels to pixels at the given screen density (dots per inch). */
    @JvmStatic
    fun toPixels(dp: Int, densityDpi: Int): Int = dp * densityDpi / 160
}
