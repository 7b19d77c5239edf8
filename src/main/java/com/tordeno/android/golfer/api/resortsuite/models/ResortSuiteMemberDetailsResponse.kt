package com.tordeno.android.golfer.api.resortsuite.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A class that contains the member details response data model from resort suite.
 * It contains the member details response data set.
 */
data class ResortSuiteMemberDetailsResponse(
   @SerializedName("member_details") var memberDetails: ResortSuiteMemberDetails?
) : Parcelable {

   // A leading 0/1 flag marks whether the member details are present
   constructor(parcel: Parcel) : this(
      if (parcel.readInt() == 0) null else ResortSuiteMemberDetails.CREATOR.createFromParcel(parcel)
   ) {
   }

   /**
    * The nested details are written inline after the flag, with no separate header, so the
    * constructor reads them straight from the same parcel.
    */
   override fun writeToParcel(parcel: Parcel, flags: Int) {
      val details = memberDetails
      if (details == null) {
         parcel.writeInt(0)
      } else {
         parcel.writeInt(1)
         details.writeToParcel(parcel, flags)
      }
   }

   override fun describeContents(): Int {
      return 0
   }

   companion object CREATOR : Parcelable.Creator<ResortSuiteMemberDetailsResponse> {
      override fun createFromParcel(parcel: Parcel): ResortSuiteMemberDetailsResponse {
         return ResortSuiteMemberDetailsResponse(parcel)
      }

      override fun newArray(size: Int): Array<ResortSuiteMemberDetailsResponse?> {
         return arrayOfNulls(size)
      }
   }
}
