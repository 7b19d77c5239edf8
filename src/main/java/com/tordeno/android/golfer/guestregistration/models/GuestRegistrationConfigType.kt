/*
 * Enumerates the guest registration field kinds, each carrying its JSON text value.
 */
package com.tordeno.android.golfer.guestregistration.models

import com.google.gson.annotations.SerializedName

enum class GuestRegistrationConfigType(val value: String) {
    @SerializedName("text")
    TEXT("text"),
    @SerializedName("picker")
    PICKER("picker")
}
