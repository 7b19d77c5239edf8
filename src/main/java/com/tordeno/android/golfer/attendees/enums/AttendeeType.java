/*
 * Two attendee kinds, mapped to the JSON strings "golfer" and "guest" for Gson and written to a
 * Parcel as their ordinal position.
 */
package com.tordeno.android.golfer.attendees.enums;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public enum AttendeeType implements Parcelable {

    @SerializedName("golfer")
    GOLFER,

    @SerializedName("guest")
    GUEST;

    public static final Creator<AttendeeType> CREATOR = new Creator<AttendeeType>() {
        public AttendeeType createFromParcel(Parcel in) {
            // Reads back the ordinal written by writeToParcel, so reordering the constants changes
            // which type an existing parcel yields.
            return AttendeeType.values()[in.readInt()];
        }

        public AttendeeType[] newArray(int size) { return new AttendeeType[size]; }
    };

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeInt(this.ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
