/*
 * Holds the outcome of a dining reservation request and passes it between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel handle the fields in the same order, so a
 * new field has to be added to both at the same position. isValidReservation and dateTime both
 * build on the date fields read back this way.
 */
package com.tordeno.android.golfer.diningreservation.responses

import android.os.Parcel
import android.os.Parcelable

import com.tordeno.android.golfer.diningreservation.models.DiningReservationVenue
import com.tordeno.android.util.DateUtil
import com.tordeno.android.util.isStringValid

import java.util.Date

class DiningReservationResponse(
    val success: Boolean = false,
    val errorMessage: String? = null,
    val reservationId: String?,
    val partySize: Int?,
    val date: String?,
    val dateFormat: String?,
    val notes: String?,
    val venue: DiningReservationVenue?,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<DiningReservationResponse> {
        override fun createFromParcel(parcel: Parcel): DiningReservationResponse {
            return DiningReservationResponse(
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                // A leading flag tells whether a party size follows
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(DiningReservationResponse::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<DiningReservationResponse?> {
            return arrayOfNulls(size)
        }
    }

    val isValidReservation: Boolean
        get() {
            // True only when success is set, partySize is above zero, venue is present, and
            // reservationId, date and dateFormat each pass isStringValid. A null or 0 party size
            // makes it false.
            return success &&
                    reservationId.isStringValid() &&
                    partySize?.let { it > 0 } == true &&
                    date.isStringValid() &&
                    dateFormat.isStringValid() &&
                    venue != null
        }

    val dateTime: Date?
        get() {
            // Both strings are checked first so the !! on the next line cannot throw. Otherwise
            // null is returned without calling DateUtil.
            return if (date.isStringValid() && dateFormat.isStringValid()) {
                DateUtil.convertStringToDateTime(date!!, dateFormat!!)
            } else null
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (success) 1 else 0)
        parcel.writeString(errorMessage)
        parcel.writeString(reservationId)
        // A null size writes only the flag 0, while a size of 4 writes 1 then 4, matching the two
        // reads in createFromParcel.
        if (partySize == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(partySize)
        }
        parcel.writeString(date)
        parcel.writeString(dateFormat)
        parcel.writeString(notes)
        parcel.writeParcelable(venue, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
