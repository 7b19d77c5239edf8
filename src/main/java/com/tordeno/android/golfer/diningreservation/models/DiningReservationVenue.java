/*
 * One venue from a search result, made Parcelable so a list of them can travel in an intent to the
 * time selection screen. The parcel constructor reads fields in exactly the order writeToParcel
 * writes them: venue id, name, group id, then the typed availability list. Adding a field means
 * changing both in step.
 */
package com.tordeno.android.golfer.diningreservation.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DiningReservationVenue implements Parcelable {
    @SerializedName("venueId")
    public String venueId;

    @SerializedName("venueName")
    public String venueName;

    @SerializedName("groupId")
    public String groupId;

    @SerializedName("availabilities")
    public ArrayList<DiningReservationVenueAvailability> availabilities;

    public DiningReservationVenue() {
    }

    protected DiningReservationVenue(Parcel in) {
        venueId = in.readString();
        venueName = in.readString();
        groupId = in.readString();
        // A null list written by writeTypedList comes back as null here, so the availability
        // screen's null check still applies.
        availabilities = in.createTypedArrayList(DiningReservationVenueAvailability.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(venueId);
        dest.writeString(venueName);
        dest.writeString(groupId);
        dest.writeTypedList(availabilities);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DiningReservationVenue> CREATOR = new Creator<DiningReservationVenue>() {
        @Override
        public DiningReservationVenue createFromParcel(Parcel in) {
            return new DiningReservationVenue(in);
        }

        @Override
        public DiningReservationVenue[] newArray(int size) {
            return new DiningReservationVenue[size];
        }
    };
}
