package com.assaabloy.mobilekeys.api.analytics.device

import android.app.ActivityManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.telephony.TelephonyManager
import java.util.Locale
import java.util.TimeZone

/** What DeviceInfo reports about the device: read from Android's build, resources and services. */
class DeviceProperties(private val context: Context) {

    fun deviceType(): String = if (configuration().smallestScreenWidthDp >= 600) "tablet" else "phone"

    fun configuration(): Configuration = context.resources.configuration

    fun networkOperator(): String? =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)?.networkOperatorName?.ifEmpty { null }

    fun totalMemory(): Long? {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager? ?: return null
        val info = ActivityManager.MemoryInfo()
        manager.getMemoryInfo(info)
        return info.totalMem
    }

    fun locale(): String = Locale.getDefault().toString()

    fun timeZone(): String = TimeZone.getDefault().id

    fun manufacturer(): String = Build.MANUFACTURER

    fun brand(): String = Build.BRAND

    companion object {
        // The two outlined checks DeviceInfo dispatches to (a flag and a text) are in no piece of the tree.
        @JvmStatic
        fun dispatch(args: Array<Any?>, first: Int, second: Int, hash: Int): Any? =
            throw IllegalStateException("hidden member: DeviceProperties.dispatch")
    }
}
