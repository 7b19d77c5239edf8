/*
 * Models a channel's availability window and passes it between components as an Android
 * Parcelable. checkIfAvailable checks the available flag against a closing time that it parses
 * once and caches. writeToParcel and createFromParcel must handle fields in the same order.
 */
package com.tordeno.android.golfer.threadedmessaging.models

import android.os.Parcel
import android.os.Parcelable

import com.tordeno.android.util.DateUtil
import com.tordeno.android.util.StringUtil

data class ThreadedMessagingChannel(
    val url: String?,
    val available: Boolean?,
    val openingTime: String?,
    val closingTime: String?,
    val notAvailableErrorMessage: String?,
    val errorMessage: String?,
    val title: String?
): Parcelable {

    /**
     * Kept outside the primary constructor, so equals, copy and the parcel ignore it.
     */
    private var closingTimestamp: Int? = null

    fun checkIfAvailable(): Boolean
    {
        if(available == true && StringUtil.isStringValid(closingTime))
        {
            val currentTimestamp = DateUtil.currentTimestamp()
            // If the parse yields null, the cache stays empty and the next call parses again.
            if(closingTimestamp == null) closingTimestamp = DateUtil.convertStringToTimestamp(closingTime!!, "yyyy-MM-dd'T'HH:mm:00ZZZZ")

            closingTimestamp?.let {
                // The closing time is inclusive, so a closing time equal to now still counts as
                // open.
                return currentTimestamp <= it
            }
        }

        // Reached when available is false or null, closingTime is invalid, or the parse failed;
        // null becomes false.
        return available ?: false
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        // Presence flag for the nullable Boolean, followed by its value when present
        dest.writeInt(if (available == null) 0 else 1)
        available?.let {
            dest.writeInt(if (it) 1 else 0)
        }

        dest.writeString(openingTime)
        dest.writeString(closingTime)
        dest.writeString(notAvailableErrorMessage)
        dest.writeString(errorMessage)
        dest.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<ThreadedMessagingChannel> {
        override fun createFromParcel(parcel: Parcel): ThreadedMessagingChannel
        {
            // Reads fields in writeToParcel's order; the value readInt runs only after a nonzero
            // presence flag.
            return ThreadedMessagingChannel(
                url = parcel.readString(),
                available = if(parcel.readInt() == 0) null
                    else parcel.readInt() != 0,
                openingTime = parcel.readString(),
                closingTime = parcel.readString(),
                notAvailableErrorMessage = parcel.readString(),
                errorMessage = parcel.readString(),
                title = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ThreadedMessagingChannel?> = arrayOfNulls(size)
    }
}
