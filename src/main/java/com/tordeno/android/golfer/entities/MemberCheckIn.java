package com.tordeno.android.golfer.entities;

import com.google.gson.annotations.SerializedName;

/** An open check-in of the member. */
public class MemberCheckIn {
    @SerializedName("check_in_id") public int checkInId;
    @SerializedName("location_name") public String locationName;
}
