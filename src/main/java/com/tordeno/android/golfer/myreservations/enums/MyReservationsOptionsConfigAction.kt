/*
 * Lists the actions a reservations options config can request. Each constant's string appears in
 * @SerializedName for Gson and in value for manual lookup through getAction.
 */
package com.tordeno.android.golfer.myreservations.enums

import com.google.gson.annotations.SerializedName
import com.tordeno.android.util.isStringValid

enum class MyReservationsOptionsConfigAction(val value: kotlin.String) {
    @SerializedName("reload_reservations")
    RELOAD_RESERVATIONS("reload_reservations"),

    @SerializedName("reload_external_reservations")
    RELOAD_EXTERNAL_RESERVATIONS("reload_external_reservations"),

    @SerializedName("reload_internal_reservations")
    RELOAD_INTERNAL_RESERVATIONS("reload_internal_reservations"),

    @SerializedName("none")
    NONE("none");

    companion object {
        @JvmStatic
        fun getAction(value: kotlin.String?): MyReservationsOptionsConfigAction {
            // Matching is exact, so "reload_reservations" gives RELOAD_RESERVATIONS, while
            // "Reload" or an invalid string gives NONE.
            return if (!value.isStringValid()) NONE
            else entries.firstOrNull { it.value == value } ?: NONE
        }
    }
}
