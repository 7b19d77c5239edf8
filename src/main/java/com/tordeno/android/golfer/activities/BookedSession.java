package com.tordeno.android.golfer.activities;

import com.google.gson.annotations.SerializedName;

/**
 * A session the member is signed up for, with the party size booked.
 */
public class BookedSession {
    @SerializedName("session")
    public ActivitySession session;

    @SerializedName("partySize")
    public int partySize;

    @SerializedName("onWaitlist")
    public boolean onWaitlist;
}
