/*
 * One slot, carried between screens as a Parcelable whose four strings are written and read in the
 * same order. The raw dateTime string is kept and parsed on demand. getDateTime yields a fresh
 * Date on each call, or null, and confirmationMessage formats that Date for display.
 */
package com.tordeno.android.golfer.diningreservation.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.tordeno.android.golfer.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One bookable time at a venue. dateTime is "yyyy-MM-dd HH:mm" in the club's local time.
 */
public class DiningReservationVenueAvailability implements Parcelable {
    /**
     * Parsing uses Locale.US so the digits read the same under any device locale; the result is in
     * the device's default time zone.
     */
    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm";

    @SerializedName("availabilityId")
    public String availabilityId;

    @SerializedName("dateTime")
    public String dateTime;

    @SerializedName("venueId")
    public String venueId;

    @SerializedName("venueName")
    public String venueName;

    public DiningReservationVenueAvailability() {
    }

    protected DiningReservationVenueAvailability(Parcel in) {
        availabilityId = in.readString();
        dateTime = in.readString();
        venueId = in.readString();
        venueName = in.readString();
    }

    public Date getDateTime() {
        // Null text and unparseable text both give null, which the selection screen treats as a
        // slot it cannot show or hold.
        if (dateTime == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(DATE_TIME_FORMAT, Locale.US).parse(dateTime);
        } catch (ParseException e) {
            return null;
        }
    }

    public String confirmationMessage(Context context, String referenceCode) {
        // Display uses the device locale, so 19:30 reads as 7:30 PM after the date and a literal
        // at. A null venue name or reference code becomes an empty string rather than the text
        // null.
        String when = getDateTime() != null ? new SimpleDateFormat("EEE, MMM d 'at' h:mm a", Locale.getDefault()).format(getDateTime()) : "";
        return context.getString(R.string.dr_confirmation_message, venueName != null ? venueName : "", when, referenceCode != null ? referenceCode : "");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(availabilityId);
        dest.writeString(dateTime);
        dest.writeString(venueId);
        dest.writeString(venueName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DiningReservationVenueAvailability> CREATOR = new Creator<DiningReservationVenueAvailability>() {
        @Override
        public DiningReservationVenueAvailability createFromParcel(Parcel in) {
            return new DiningReservationVenueAvailability(in);
        }

        @Override
        public DiningReservationVenueAvailability[] newArray(int size) {
            return new DiningReservationVenueAvailability[size];
        }
    };
}
