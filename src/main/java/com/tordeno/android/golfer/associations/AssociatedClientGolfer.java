package com.tordeno.android.golfer.associations;

import com.google.gson.annotations.SerializedName;

/**
 * The member's account at an associated club, as the club switch answers it.
 */
public class AssociatedClientGolfer {
    @SerializedName("golfer_id") public String golferId;
    @SerializedName("salt") public String salt;
}
