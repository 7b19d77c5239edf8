package com.tordeno.android.golfer.amenities.models;

import java.util.Calendar;
import java.util.Date;

/**
 * What the member searches an amenity for: a start (unix seconds), the index of the chosen
 * duration and the number of participants.
 */
public class AmenityFilter {
    public int startTimestamp;
    public int intervalSelectedIndex;
    public int participants = 1;

    public AmenityFilter(int startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public Date getStartDateTime() {
        return new Date(startTimestamp * 1000L);
    }

    /**
     * The start plus a duration in minutes.
     */
    public Date getEndDateTime(int durationMinutes) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getStartDateTime());
        calendar.add(Calendar.MINUTE, durationMinutes);
        return calendar.getTime();
    }
}
