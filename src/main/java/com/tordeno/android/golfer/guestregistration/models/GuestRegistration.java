package com.tordeno.android.golfer.guestregistration.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply to GET .../guestregistration/guests: the member's registered guests.
 */
public class GuestRegistration {
    @SerializedName("guests")
    public ArrayList<GuestRegistrationGuest> guests;
}
