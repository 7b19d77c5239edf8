package com.tordeno.android.golfer.api.resortsuite.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Model to hold resort specific member details.
 *
 * Contains the overall title of the member detail data [title]
 * and the detailed key/value pairs [details]
 */
data class ResortSuiteMemberDetails(
  @SerializedName("title") var title: String?,
  @SerializedName("details") var details: ArrayList<Detail>?
) : Parcelable {

  /**
   * Write order is title, presence flag, size, then each Detail; createFromParcel must read in
   * exactly this order. For example, two details write the title, 1, 2, then four strings.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(title)
    val detailList = details
    // A leading 0/1 flag marks whether the list is present
    if (detailList == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(detailList.size)
      for (detail in detailList) {
        detail.writeToParcel(parcel, flags)
      }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<ResortSuiteMemberDetails> {
    override fun createFromParcel(parcel: Parcel): ResortSuiteMemberDetails {
      val title = parcel.readString()
      // A 0 flag restores null rather than an empty list, so null and empty stay distinct.
      val details = if (parcel.readInt() == 0) {
        null
      } else {
        val size = parcel.readInt()
        ArrayList<Detail>(size).apply {
          repeat(size) { add(Detail.CREATOR.createFromParcel(parcel)) }
        }
      }
      return ResortSuiteMemberDetails(title, details)
    }

    override fun newArray(size: Int): Array<ResortSuiteMemberDetails?> {
      return arrayOfNulls(size)
    }
  }


  /**
   * A key/value pair of strings to be presented to the user.
   */
  data class Detail(@SerializedName("key") var key: String?, @SerializedName("value") var value: String?) :
    Parcelable {

    /**
     * Reads key then value, matching the order in writeToParcel.
     */
    constructor(parcel: Parcel) : this(
      parcel.readString(),
      parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(key)
      parcel.writeString(value)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object CREATOR : Parcelable.Creator<Detail> {
      override fun createFromParcel(parcel: Parcel): Detail {
        return Detail(parcel)
      }

      override fun newArray(size: Int): Array<Detail?> {
        return arrayOfNulls(size)
      }
    }
  }
}
