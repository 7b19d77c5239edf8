/*
 * Pairs a title with a config string and an optional return action, and carries all three through
 * a Parcel in a fixed order.
 */
package com.tordeno.android.golfer.myreservations.models

import android.os.Parcel
import android.os.Parcelable
import com.tordeno.android.golfer.entities.ExecutableAction

data class MyReservationOption(var title: String,
                               var config: String,
                               var returnAction: String? = null) : Parcelable {

    /**
     * Builds a new ExecutableAction from config on each call; any exception is printed and turned
     * into null, so callers must handle a missing action.
     */
    fun getExecutableAction(): ExecutableAction? {
        return try {
            ExecutableAction(config, true)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(config)
        parcel.writeString(returnAction)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyReservationOption> {
        override fun createFromParcel(parcel: Parcel): MyReservationOption {
            // title and config are non-null when written, so only returnAction may come back null.
            return MyReservationOption(parcel.readString()!!, parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<MyReservationOption?> {
            return arrayOfNulls(size)
        }
    }
}
