/*
 * Groups a header title and subtitle with an optional list of MyReservationDetail entries and
 * carries them through a Parcel. writeToParcel emits the two strings, then a presence flag, then
 * each entry's three strings back to back. createFromParcel must read exactly that sequence, since
 * the parcel holds no field markers.
 */
package com.tordeno.android.golfer.myreservations.models

import android.os.Parcel
import android.os.Parcelable

data class MyReservationDetails(var headerTitle: String?,
                                var headerSubtitle: String?,
                                var details: MutableList<MyReservationDetail>?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headerTitle)
        parcel.writeString(headerSubtitle)
        // A presence flag precedes the list: 0 for null, 1 followed by size and items
        val details = details
        if (details == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(details.size)
            for (detail in details) {
                // Entries are written inline with no per-item flag, so the reader depends on the
                // size written just above.
                detail.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyReservationDetails> {
        override fun createFromParcel(parcel: Parcel): MyReservationDetails {
            val headerTitle = parcel.readString()
            val headerSubtitle = parcel.readString()
            val details: MutableList<MyReservationDetail>?
            if (parcel.readInt() == 0) {
                details = null
            } else {
                val size = parcel.readInt()
                details = ArrayList(size)
                var i = 0
                // Reads exactly size entries, so a size of 0 gives an empty list, which stays
                // distinct from the null case.
                while (i != size) {
                    details.add(MyReservationDetail.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            return MyReservationDetails(headerTitle, headerSubtitle, details)
        }

        override fun newArray(size: Int): Array<MyReservationDetails?> {
            return arrayOfNulls(size)
        }
    }
}
