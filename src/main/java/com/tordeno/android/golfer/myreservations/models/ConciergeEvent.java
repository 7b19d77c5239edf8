/*
 * Holds a concierge event that Gson fills from JSON keys named in the annotations, and lets it be
 * passed between Android components as a Parcel. The Parcel constructor reads the fields in
 * exactly the order writeToParcel writes them. The nullable end timestamp is written behind a
 * presence byte so that a missing end time survives the round trip as null.
 */
package com.tordeno.android.golfer.myreservations.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ConciergeEvent implements Parcelable {

    @SerializedName("name")
    public String name;
    @SerializedName("description")
    public String description;
    @SerializedName("bannerImageUrl")
    public String bannerImageUrl;
    @SerializedName("startsAtTimestamp")
    public long startsAtTimestamp;
    /**
     * Boxed so it can stay null when the JSON has no end time, unlike startsAtTimestamp, which is
     * a primitive and falls back to 0.
     */
    @SerializedName("endsAtTimestamp")
    public Long endsAtTimestamp;
    @SerializedName("organizationTimezone")
    public String organizationTimezone;

    public ConciergeEvent() {
    }

    protected ConciergeEvent(Parcel in) {
        name = in.readString();
        description = in.readString();
        bannerImageUrl = in.readString();
        startsAtTimestamp = in.readLong();
        // A 0 byte means writeToParcel saw null and wrote no long, so reading a long here anyway
        // would shift organizationTimezone onto the wrong bytes.
        if (in.readByte() == 0) {
            endsAtTimestamp = null;
        } else {
            endsAtTimestamp = in.readLong();
        }
        organizationTimezone = in.readString();
    }

    public static final Creator<ConciergeEvent> CREATOR = new Creator<ConciergeEvent>() {
        @Override
        public ConciergeEvent createFromParcel(Parcel in) {
            return new ConciergeEvent(in);
        }

        @Override
        public ConciergeEvent[] newArray(int size) {
            return new ConciergeEvent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(bannerImageUrl);
        dest.writeLong(startsAtTimestamp);
        // The flag byte comes before the optional long so the reader knows whether a long follows.
        if (endsAtTimestamp == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(endsAtTimestamp);
        }
        dest.writeString(organizationTimezone);
    }
}
