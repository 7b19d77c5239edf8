package com.tordeno.android.golfer.watc.friends.models;

import com.google.gson.annotations.SerializedName;

/**
 * A friend of the member, or a member whose friend request waits for an answer (requestId set).
 */
public class Friend {
    @SerializedName("golfer_id") public int golferId;
    @SerializedName("name") public String name;
    @SerializedName("request_id") public Integer requestId;

    public boolean isPendingRequest() {
        return requestId != null;
    }
}
