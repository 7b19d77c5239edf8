package com.tordeno.android.golfer.entities;

import com.google.gson.annotations.SerializedName;

/** A member checked in at a club location. */
public class MemberAtLocation {
    @SerializedName("golfer_id") public String golferId;
    @SerializedName("name") public String name;
    @SerializedName("avatar_path") public String avatarPath;
    @SerializedName("checked_in_at") public String checkedInAt;
}
