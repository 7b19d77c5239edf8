/*
 * Gson maps the reply's guest and visit objects into these two fields, and either stays null when
 * its key is absent.
 */
package com.tordeno.android.golfer.guestregistration.models;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to GET .../guests/{guestId}/visits/{visitId}.
 */
public class GuestRegistrationGuestVisitResponse {
    @SerializedName("guest")
    public GuestRegistrationGuest guest;

    @SerializedName("visit")
    public GuestRegistrationGuestVisits.GuestVisit visit;
}
