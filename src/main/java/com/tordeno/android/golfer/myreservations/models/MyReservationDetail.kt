/*
 * Holds one typed title/value entry and writes it to a Parcel as three strings, in the same order
 * the creator reads them back.
 */
package com.tordeno.android.golfer.myreservations.models

import android.os.Parcel
import android.os.Parcelable

data class MyReservationDetail(var type: String,
                               var title: String?,
                               var value: String?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyReservationDetail> {
        override fun createFromParcel(parcel: Parcel): MyReservationDetail {
            // Reads in write order; type is non-null when written, so the !! only fails on a
            // parcel not produced by writeToParcel.
            return MyReservationDetail(parcel.readString()!!, parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<MyReservationDetail?> {
            return arrayOfNulls(size)
        }
    }
}
