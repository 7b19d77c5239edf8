/*
 * Holds one guest attendee's details (id, names, phone, email, feature type), both as a Parcelable
 * and as a Gson body. The SerializedName keys give the JSON names, for example firstName is sent
 * as "guestFirstName".
 */
package com.tordeno.android.golfer.attendees.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class CreateAttendeeRequest implements Parcelable {

    @SerializedName("id")
    public int id;

    /**
     * Because a no-argument constructor exists, Gson builds through it, so both names stay empty
     * strings when their keys are absent from parsed JSON.
     */
    @SerializedName("guestFirstName")
    public String firstName = "";

    @SerializedName("guestLastName")
    public String lastName = "";

    @SerializedName("guestPhone")
    public String phone;

    @SerializedName("guestEmail")
    public String email;

    @SerializedName("featureType")
    public String featureType;

    public CreateAttendeeRequest() {

    }

    /**
     * Reads the fields in the same order writeToParcel writes them, and the two must be changed
     * together.
     */
    protected CreateAttendeeRequest(Parcel in) {
        id = in.readInt();
        firstName = in.readString();
        lastName = in.readString();
        phone = in.readString();
        email = in.readString();
        featureType = in.readString();
    }

    public static final Creator<CreateAttendeeRequest> CREATOR = new Creator<CreateAttendeeRequest>() {
        @Override
        public CreateAttendeeRequest createFromParcel(Parcel in) {
            return new CreateAttendeeRequest(in);
        }

        @Override
        public CreateAttendeeRequest[] newArray(int size) {
            return new CreateAttendeeRequest[size];
        }
    };

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(phone);
        dest.writeString(email);
        dest.writeString(featureType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
