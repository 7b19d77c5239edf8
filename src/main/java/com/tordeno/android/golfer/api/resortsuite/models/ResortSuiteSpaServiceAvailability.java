/*
 * Models one bookable spa time slot from resort-suite JSON and formats its start time for display.
 * startTime is expected as yyyy-MM-ddHHmmss, with no separator between the date and the time. Each
 * formatter parses it afresh and returns null when it is missing or does not parse. The price
 * string is converted to a BigDecimal on demand, and the four strings are parcelled in declaration
 * order.
 */
package com.tordeno.android.golfer.api.resortsuite.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.tordeno.android.util.DateUtil;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ResortSuiteSpaServiceAvailability implements Parcelable {
    @SerializedName("availability_id")
    public String availabilityId;
    @SerializedName("start_time")
    public String startTime;
    @SerializedName("spa_staff_id")
    public String spaStaffId;
    @SerializedName("price")
    public String price;

    public String getMonthString() {
        if (startTime == null) {
            return null;
        }

        // SimpleDateFormat parses in the default time zone and locale; MMM then yields a short
        // month name such as Mar in English.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-ddHHmmss");
        SimpleDateFormat monthFormat = new SimpleDateFormat("MMM");

        try {
            Date date = dateFormat.parse(startTime);
            return monthFormat.format(date);
        } catch (Exception ex) {
            return null;
        }
    }
    public String getDayString() {
        if (startTime == null) {
            return null;
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-ddHHmmss");
        // dd pads the day to two digits, so day 5 gives 05.
        SimpleDateFormat dayFormat = new SimpleDateFormat("dd");

        try {
            Date date = dateFormat.parse(startTime);
            return dayFormat.format(date);
        } catch (Exception ex) {
            return null;
        }
    }
    public String getTimeRangeString(int durationMinutes) {
        if (startTime == null) {
            return null;
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-ddHHmmss");
        // Times are rendered in the short style for DateUtil's locale; for example, 14:30 may
        // print as 2:30 PM.
        DateFormat timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT, DateUtil.getLocale());

        try {
            Calendar startCalendar = Calendar.getInstance();
            Date date = dateFormat.parse(startTime);
            startCalendar.setTime(date);

            Calendar endCalendar = Calendar.getInstance();
            // The end is the start plus durationMinutes × 60000 ms, so 45 minutes from 14:30 gives
            // 15:15. The product is computed in int, so durations above 35791 minutes overflow
            // before being added to the long.
            endCalendar.setTimeInMillis(startCalendar.getTimeInMillis() + 60 * 1000 * durationMinutes);

            String dateStart = timeFormat.format(startCalendar.getTime());
            String dateEnd = timeFormat.format(endCalendar.getTime());

            // A zero duration returns only the start, such as 2:30 PM. Otherwise the result is
            // start - end, such as 2:30 PM - 3:15 PM.
            return durationMinutes == 0 ? dateStart : String.format("%s - %s", dateStart, dateEnd);
        } catch (Exception ex) {
            return null;
        }
    }
    /**
     * new BigDecimal throws NullPointerException for a null price and NumberFormatException for
     * text that is not a decimal number.
     */
    public BigDecimal getPrice() {
        return new BigDecimal(price);
    }

    /**
     * Reads in the same order that writeToParcel writes: availabilityId, startTime, spaStaffId,
     * then price.
     */
    protected ResortSuiteSpaServiceAvailability(Parcel in) {
        availabilityId = in.readString();
        startTime = in.readString();
        spaStaffId = in.readString();
        price = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(availabilityId);
        dest.writeString(startTime);
        dest.writeString(spaStaffId);
        dest.writeString(price);
    }

    public static final Creator<ResortSuiteSpaServiceAvailability> CREATOR =
            new Creator<ResortSuiteSpaServiceAvailability>() {
        @Override
        public ResortSuiteSpaServiceAvailability createFromParcel(Parcel in) {
            return new ResortSuiteSpaServiceAvailability(in);
        }

        @Override
        public ResortSuiteSpaServiceAvailability[] newArray(int size) {
            return new ResortSuiteSpaServiceAvailability[size];
        }
    };
}
