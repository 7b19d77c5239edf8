package com.tordeno.android.golfer.activities;

import com.google.gson.annotations.SerializedName;
import com.tordeno.android.golfer.attendees.model.Attendee;

import java.util.ArrayList;

/**
 * Body of a session sign-up or waitlist request; the list screen also passes one per row.
 */
public class SessionSignup {
    @SerializedName("activityId")
    public int activityId;

    @SerializedName("activitySessionId")
    public int activitySessionId;

    @SerializedName("partySize")
    public int partySize;

    @SerializedName("attendees")
    public ArrayList<Attendee> attendees;

    @SerializedName("formResponseId")
    public int formResponseId;

    /**
     * Which list row the sign-up belongs to; not sent.
     */
    public transient String cellIdentifier;
}
