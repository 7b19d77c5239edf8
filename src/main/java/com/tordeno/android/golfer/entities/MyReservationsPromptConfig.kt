/*
 * Describes an alert prompt and can be passed between components as a Parcelable. show hands the
 * title, message and button text to Common.showAlertDialog together with completion. action is
 * only carried through parceling here.
 */
package com.tordeno.android.golfer.entities

import android.app.Activity
import android.os.Parcel
import android.os.Parcelable

import com.tordeno.android.util.Common

class MyReservationsPromptConfig(
    var title: String,
    var message: String,
    var buttonTitle: String?,
    var action: String?
) : Parcelable {

    fun show(host: Activity, completion: Runnable) {
        Common.showAlertDialog(host, title, message, buttonTitle, completion, null)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(buttonTitle)
        parcel.writeString(action)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyReservationsPromptConfig> {
        override fun createFromParcel(parcel: Parcel): MyReservationsPromptConfig {
            return MyReservationsPromptConfig(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MyReservationsPromptConfig?> {
            return arrayOfNulls(size)
        }
    }
}
