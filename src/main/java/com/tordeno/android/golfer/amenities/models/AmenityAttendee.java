/*
 * Carries one booked participant between Gson-decoded JSON and Android Parcels, so it can travel
 * in Intents or Bundles. The Parcel constructor and writeToParcel must handle the same three
 * fields in the same order, and CREATOR links them for the framework.
 */
package com.tordeno.android.golfer.amenities.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A participant booked on an amenity slot.
 */
public class AmenityAttendee implements Parcelable {
    @SerializedName("golferId")
    public Integer golferId;

    @SerializedName("name")
    public String name;

    @SerializedName("avatarPath")
    public String avatarPath;

    public AmenityAttendee() {
    }

    protected AmenityAttendee(Parcel in) {
        // readValue with writeValue keeps a null golferId null, which readInt could not.
        golferId = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        avatarPath = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order golferId, name, avatarPath must match the Parcel constructor, or the fields
        // are read shifted.
        dest.writeValue(golferId);
        dest.writeString(name);
        dest.writeString(avatarPath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AmenityAttendee> CREATOR = new Creator<AmenityAttendee>() {
        @Override
        public AmenityAttendee createFromParcel(Parcel in) {
            return new AmenityAttendee(in);
        }

        @Override
        public AmenityAttendee[] newArray(int size) {
            return new AmenityAttendee[size];
        }
    };
}
