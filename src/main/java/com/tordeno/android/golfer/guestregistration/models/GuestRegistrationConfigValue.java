/*
 * One config field's entered value, kept with its id, name and required flag. It is Parcelable, so
 * it can go into Bundles, and Gson-mapped for requests.
 */
package com.tordeno.android.golfer.guestregistration.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The value entered for one visit or pass config field.
 */
public class GuestRegistrationConfigValue implements Parcelable {
    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("value")
    public String value;

    @SerializedName("required")
    public boolean required;

    public GuestRegistrationConfigValue(String id, String name, String value, boolean required) {
        this.id = id;
        this.name = name;
        this.value = value;
        this.required = required;
    }

    /**
     * Must read in the same order writeToParcel writes: id, name and value as strings, then
     * required as one byte.
     */
    protected GuestRegistrationConfigValue(Parcel in) {
        id = in.readString();
        name = in.readString();
        value = in.readString();
        required = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(value);
        // The boolean is stored as a byte, 1 for true and 0 for false; any nonzero byte reads back
        // as true.
        dest.writeByte((byte) (required ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GuestRegistrationConfigValue> CREATOR = new Creator<GuestRegistrationConfigValue>() {
        @Override
        public GuestRegistrationConfigValue createFromParcel(Parcel in) {
            return new GuestRegistrationConfigValue(in);
        }

        @Override
        public GuestRegistrationConfigValue[] newArray(int size) {
            return new GuestRegistrationConfigValue[size];
        }
    };
}
