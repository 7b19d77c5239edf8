/*
 * Holds one guest parsed by Gson and lets it travel between Android components as a Parcelable.
 * The Parcel constructor reads fields in exactly the order writeToParcel writes them. The visit
 * list is written with writeTypedList and rebuilt through GuestVisit.CREATOR, so both methods and
 * that creator must change together. getGuestName is exposed to data binding, and getTimeZone
 * turns the stored zone ID into a TimeZone.
 */
package com.tordeno.android.golfer.guestregistration.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.TimeZone;

/**
 * A guest the member registered: a person or a company, with the visits booked for them.
 */
public class GuestRegistrationGuest extends BaseObservable implements Parcelable {
    @SerializedName("guestId")
    public int guestId;

    @SerializedName("isCompany")
    public boolean isCompany;

    @SerializedName("companyName")
    public String companyName;

    @SerializedName("firstName")
    public String firstName;

    @SerializedName("lastName")
    public String lastName;

    @SerializedName("phone")
    public String phone;

    @SerializedName("email")
    public String email;

    @SerializedName("guestPhotoUrl")
    public String guestPhotoUrl;

    @SerializedName("timezone")
    public String timezone;

    @SerializedName("visits")
    public ArrayList<GuestRegistrationGuestVisits.GuestVisit> visits;

    /**
     * No-argument constructor for building a guest in code; Gson also uses it when parsing.
     */
    public GuestRegistrationGuest() {
    }

    protected GuestRegistrationGuest(Parcel in) {
        guestId = in.readInt();
        // The boolean travels as one byte, 1 for true and 0 for false, the same encoding
        // writeToParcel uses.
        isCompany = in.readByte() != 0;
        companyName = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        phone = in.readString();
        email = in.readString();
        guestPhotoUrl = in.readString();
        timezone = in.readString();
        visits = in.createTypedArrayList(GuestRegistrationGuestVisits.GuestVisit.CREATOR);
    }

    @Bindable
    public String getGuestName() {
        // A company shows only its company name, and a null name becomes an empty string rather
        // than "null".
        if (isCompany) {
            return companyName != null ? companyName : "";
        }
        // trim removes the joining space when a part is missing. For example, firstName "Ann" with
        // a null lastName gives "Ann", and both null give an empty string.
        return ((firstName != null ? firstName : "") + " " + (lastName != null ? lastName : "")).trim();
    }

    /**
     * The club's zone the visit times are in; the device zone when none is given.
     */
    public TimeZone getTimeZone() {
        // TimeZone.getTimeZone returns GMT for an ID it does not recognise, so an unknown zone
        // string yields GMT, not the device zone.
        return timezone != null ? TimeZone.getTimeZone(timezone) : TimeZone.getDefault();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(guestId);
        dest.writeByte((byte) (isCompany ? 1 : 0));
        dest.writeString(companyName);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(phone);
        dest.writeString(email);
        dest.writeString(guestPhotoUrl);
        dest.writeString(timezone);
        dest.writeTypedList(visits);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GuestRegistrationGuest> CREATOR = new Creator<GuestRegistrationGuest>() {
        @Override
        public GuestRegistrationGuest createFromParcel(Parcel in) {
            return new GuestRegistrationGuest(in);
        }

        @Override
        public GuestRegistrationGuest[] newArray(int size) {
            return new GuestRegistrationGuest[size];
        }
    };
}
