/*
 * A pending request as read from JSON; only the date string is ever parsed, and the time stays as
 * text.
 */
package com.tordeno.android.golfer.diningreservation.models;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A dining request not yet confirmed by the venue.
 */
public class PendingDiningReservation {
    @SerializedName("reservationId")
    public String reservationId;

    @SerializedName("venue")
    public String venue;

    @SerializedName("date")
    public String date;

    @SerializedName("time")
    public String time;

    /**
     * A partySize missing from the JSON stays 0.
     */
    @SerializedName("partySize")
    public int partySize;

    @SerializedName("note")
    public String note;

    /**
     * date is "yyyy-MM-dd"; an unreadable date gives now.
     */
    public Date getDateTime() {
        // The time field takes no part in the parse, so the result is midnight of that date in the
        // device's default time zone.
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date);
        } catch (ParseException | NullPointerException e) {
            return new Date();
        }
    }
}
