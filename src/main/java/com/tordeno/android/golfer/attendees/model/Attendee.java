/*
 * Carries one party member or guest, read from JSON by the SerializedName keys and passed between
 * screens as a Parcelable. The Parcel constructor reads fields in exactly the order writeToParcel
 * writes them, so the two must change together.
 */
package com.tordeno.android.golfer.attendees.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.tordeno.android.golfer.attendees.enums.AttendeeType;

import java.io.Serializable;

/**
 * A member or guest in a booking party. Parcelable for intents, Serializable because selection
 * maps of attendees are put into bundles whole.
 */
public class Attendee implements Parcelable, Serializable {
    @SerializedName("id")
    public int id;

    @SerializedName("firstName")
    public String firstName;

    @SerializedName("lastName")
    public String lastName;

    @SerializedName("type")
    public AttendeeType type;

    @SerializedName("avatarPath")
    public String avatarPath;

    public Attendee() {
    }

    protected Attendee(Parcel in) {
        id = in.readInt();
        firstName = in.readString();
        lastName = in.readString();
        int typeOrdinal = in.readInt();
        // -1 stands for a null type; any other value is an index into AttendeeType.values(), so
        // writer and reader need the same enum order.
        type = typeOrdinal < 0 ? null : AttendeeType.values()[typeOrdinal];
        avatarPath = in.readString();
    }

    public String getFullName() {
        String first = firstName != null ? firstName : "";
        String last = lastName != null ? lastName : "";
        // Null parts become empty and trim drops the spare space: first "Ann" with a null last
        // name gives "Ann", and both null give an empty string.
        return (first + " " + last).trim();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeInt(type == null ? -1 : type.ordinal());
        dest.writeString(avatarPath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Attendee> CREATOR = new Creator<Attendee>() {
        @Override
        public Attendee createFromParcel(Parcel in) {
            return new Attendee(in);
        }

        @Override
        public Attendee[] newArray(int size) {
            return new Attendee[size];
        }
    };
}
