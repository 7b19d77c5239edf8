/*
 * Body of a friend request answer: true accepts the request, false ignores it.
 */
package com.tordeno.android.golfer.watc.friends.models;

import com.google.gson.annotations.SerializedName;

public class FriendRequestResponse {
    @SerializedName("accept") public boolean accept;

    public FriendRequestResponse(boolean accept) {
        this.accept = accept;
    }
}
