/*
 * Parcelable directory member. Gson fills it from snake_case keys, fullName joins the two names,
 * and the parcel code carries it between screens, writing the custom field list as one Gson JSON
 * string.
 */
package com.tordeno.android.golfer.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/** A member of the club directory in short form. */
public class LightMember implements Parcelable {
    @SerializedName("golfer_id") public Integer golferId;
    @SerializedName("first_name") public String firstName;
    @SerializedName("last_name") public String lastName;
    @SerializedName("member_number") public String memberNumber;
    @SerializedName("avatar_path") public String avatarPath;
    @SerializedName("custom_fields") public ArrayList<CustomField> customFields;

    public LightMember() {
    }

    /**
     * Missing names count as empty, and the result is trimmed. "Ann" with a null last name gives
     * "Ann", and two null names give an empty string.
     */
    public String fullName() {
        String first = firstName == null ? "" : firstName;
        String last = lastName == null ? "" : lastName;
        return (first + " " + last).trim();
    }

    public String getFullName() {
        return fullName();
    }

    protected LightMember(Parcel in) {
        // readValue and writeValue keep a null golferId null, which a plain int read could not do.
        golferId = (Integer) in.readValue(Integer.class.getClassLoader());
        firstName = in.readString();
        lastName = in.readString();
        memberNumber = in.readString();
        avatarPath = in.readString();
        // Reads in the order writeToParcel writes. The custom fields come back from their JSON
        // string, and a null list written as JSON null reads back as null.
        customFields = new Gson().fromJson(in.readString(),
                new TypeToken<ArrayList<CustomField>>() {}.getType());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(golferId);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(memberNumber);
        dest.writeString(avatarPath);
        dest.writeString(new Gson().toJson(customFields));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LightMember> CREATOR = new Creator<LightMember>() {
        @Override
        public LightMember createFromParcel(Parcel in) {
            return new LightMember(in);
        }

        @Override
        public LightMember[] newArray(int size) {
            return new LightMember[size];
        }
    };
}
