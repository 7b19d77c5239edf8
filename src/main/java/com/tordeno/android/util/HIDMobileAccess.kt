package com.tordeno.android.util

import android.widget.Toast
import com.selbevia.origo.api.OrigoMobileKeysApi
import com.selbevia.origo.api.ble.OrigoBleScanService
import com.tordeno.android.application.ApplicationPS
import com.tordeno.android.golfer.R

/**
 * Bridge to the HID Origo access SDK: initialize() starts it through its facade, attemptUnlock()
 * starts a reader scan. Each step keeps and shows what the SDK answered, failures included.
 */
class HIDMobileAccess private constructor() {

    /** The SDK's answer to the last start or unlock attempt. */
    var sdkAnswer: String? = null
        private set

    private fun start() {
        sdkAnswer = try {
            val api = OrigoMobileKeysApi.getInstance()
            api.getMobileKeys()
            val version = api.getOrigoVersion()
            getLocalizableString(R.string.hid_sdk_started) + if (version != null) ", " + getLocalizableString(R.string.hid_sdk_version) + " " + version else ""
        } catch (e: Throwable) {
            getLocalizableString(R.string.hid_sdk_error) + " " + e
        }
    }

    fun attemptUnlock() {
        val context = ApplicationPS.getInstance()
        sdkAnswer = try {
            OrigoBleScanService.startScanning(context)
            getLocalizableString(R.string.hid_unlock_scanning)
        } catch (e: Throwable) {
            getLocalizableString(R.string.hid_sdk_error) + " " + e
        }
        Toast.makeText(context, sdkAnswer, Toast.LENGTH_LONG).show()
    }

    companion object {
        private var instance: HIDMobileAccess? = null

        @JvmStatic
        fun initialize() {
            getInstance().start()
        }

        @JvmStatic
        fun getInstance(): HIDMobileAccess {
            if (instance == null) {
                instance = HIDMobileAccess()
            }
            return instance!!
        }
    }
}
