package com.tordeno.android.golfer.profile;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to POST golfers: the new member's id, salt and groups, or status "error" with a message.
 */
public class ProfileSaveResponse {
    @SerializedName("status") public String status;
    @SerializedName("message") public String message;
    @SerializedName("golfer_id") public int memberId;
    @SerializedName("salt") public String salt;
    @SerializedName("group_list") public String groupList;
}
