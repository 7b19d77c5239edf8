/*
 * Data class that Gson maps from the key JSON. saveForGolfer stores it as JSON in secured
 * preferences under a key built from the current member ID. getForGolfer and clearSavedKey use the
 * same key, so each member has one slot and a new save replaces the old one.
 */
package com.tordeno.android.golfer.entities

import android.content.Context
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.tordeno.android.util.Common
import com.tordeno.android.util.getFromSecuredPreferences
import com.tordeno.android.util.removeFromSecuredPreferences
import com.tordeno.android.util.storeIntoSecuredPreferences

/**
 * The member's mobile key as the server sends it; one key is kept per golfer in secure preferences.
 */
data class MobileKey(
    @SerializedName("keyData") var keyData: String? = null,
    @SerializedName("keyStatus") var keyStatus: Status? = Status.UNKNOWN,
    @SerializedName("inviteCode") var inviteCode: String? = null
) {
    enum class Status {
        UNKNOWN,
        PENDING,
        REDEEMED
    }

    fun saveForGolfer(context: Context) {
        storeIntoSecuredPreferences(storageKey(context), Gson().toJson(this))
    }

    companion object {
        private fun storageKey(context: Context) = "mobile_key_" + Common.getMemberID(context)

        @JvmStatic
        fun getForGolfer(context: Context): MobileKey? {
            val json = getFromSecuredPreferences(storageKey(context))
            // No stored JSON, whether null or empty, means no saved key, and the method returns
            // null.
            return if (json.isNullOrEmpty()) null else Gson().fromJson(json, MobileKey::class.java)
        }

        @JvmStatic
        fun clearSavedKey(context: Context) {
            removeFromSecuredPreferences(storageKey(context))
        }
    }
}
