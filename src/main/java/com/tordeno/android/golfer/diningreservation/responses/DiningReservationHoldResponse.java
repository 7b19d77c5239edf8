/*
 * Parcelable holder of a hold reply. Gson fills holdId and availabilityId from the JSON keys of
 * the same names, and the parcel code lets the reply travel in an Intent or Bundle to the screen
 * that books against the hold.
 */
package com.tordeno.android.golfer.diningreservation.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to a hold: the hold to book against and the held availability.
 */
public class DiningReservationHoldResponse implements Parcelable {
    @SerializedName("holdId")
    public String holdId;

    @SerializedName("availabilityId")
    public String availabilityId;

    /**
     * Reads the two strings in the same order writeToParcel writes them. Swapping either order
     * would put the availability id into holdId.
     */
    protected DiningReservationHoldResponse(Parcel in) {
        holdId = in.readString();
        availabilityId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(holdId);
        dest.writeString(availabilityId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DiningReservationHoldResponse> CREATOR = new Creator<DiningReservationHoldResponse>() {
        @Override
        public DiningReservationHoldResponse createFromParcel(Parcel in) {
            return new DiningReservationHoldResponse(in);
        }

        @Override
        public DiningReservationHoldResponse[] newArray(int size) {
            return new DiningReservationHoldResponse[size];
        }
    };
}
