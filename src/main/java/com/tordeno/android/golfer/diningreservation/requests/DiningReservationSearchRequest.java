/*
 * Holds the parameters of a dining availability search, turns them into the date and time strings
 * the request needs, and travels between Android components as a Parcelable. The target date-time
 * is kept as epoch milliseconds. It is normalised by adjustDateTime on every set, and filled from
 * the current time on first read while still zero. The start time is the target moved back by
 * searchOffset minutes, and the end time is five hours after the target. Setting a valid existing
 * reservation switches the search to editing and copies its party size, venue and date.
 */
package com.tordeno.android.golfer.diningreservation.requests;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordeno.android.golfer.diningreservation.enums.DiningReservationIntegration;
import com.tordeno.android.golfer.diningreservation.models.DiningReservationVenue;
import com.tordeno.android.golfer.diningreservation.responses.DiningReservationResponse;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DiningReservationSearchRequest implements Parcelable {

    public DiningReservationVenue venue;
    public String integration;
    /**
     * Used until the caller or an edited reservation sets another size.
     */
    public int partySize = 2;
    public String bannerImageUrl;
    public int memberGroupId;
    /**
     * Minutes taken off the target to form the start time; zero starts exactly at the target.
     */
    public int searchOffset = 0;
    public String groupId;
    public DiningReservationResponse currentReservation;

    /**
     * Zero means "not set yet" and makes the first read default from the current time.
     */
    private long targetDateTime;

    public Date getTargetDateTime() {
        if (targetDateTime == 0) {
            adjustDateTime(new Date());
        }

        // A new Date on each call, so changing the returned object does not alter the stored
        // value.
        return new Date(targetDateTime);
    }

    public void setTargetDateTime(Date targetDateTime) {
        adjustDateTime(targetDateTime);
    }

    public String getRequestFormattedDate() {
        // Locale.US keeps the digits ASCII whatever the device locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return format.format(getTargetDateTime());
    }

    public String getRequestTime() {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.US);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getTargetDateTime());
        // Example: a target of 18:00 with searchOffset 30 gives "17:30".
        calendar.add(Calendar.MINUTE, -searchOffset);

        return format.format(calendar.getTime());
    }

    public String getRequestEndTime() {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.US);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getTargetDateTime());
        // Only the time is formatted, so the end can wrap past midnight: a 20:00 target gives
        // "01:00".
        calendar.add(Calendar.HOUR_OF_DAY, 5);

        return format.format(calendar.getTime());
    }

    /**
     * An explicit groupId wins over the venue's; with neither, an empty string is returned.
     */
    public String getGroupId() {
        if (Common.isStringValid(groupId)) {
            return groupId;
        }
        else {
            return venue != null ? venue.groupId : "";
        }
    }

    public boolean isEditing() {
        return currentReservation != null && currentReservation.isValidReservation();
    }

    public void setCurrentReservation(DiningReservationResponse reservation) {
        this.currentReservation = reservation;

        // Only a valid reservation overrides the fields; otherwise the reference is stored and the
        // search stays as it was. The date passes through setTargetDateTime, so it is rounded or
        // moved like any other.
        if (isEditing()) {
            this.partySize = reservation.getPartySize();
            this.venue = reservation.getVenue();
            setTargetDateTime(DateUtil.convertStringToDateTime(reservation.getDate(), reservation.getDateFormat(), Locale.getDefault()));
        }
    }

    public boolean partySizeChanged() {
        // getPartySize is checked for null first, so a reservation with no party size never counts
        // as changed.
        return isEditing() && currentReservation != null && currentReservation.getPartySize() != null && currentReservation.getPartySize() != partySize;
    }

    /**
     * Both cutoffs are built on today's date. A time after today's 17:00, including any time on a
     * later day, is kept but rounded up to the next five minutes with seconds dropped: 18:07:42
     * becomes 18:10:00 and 18:05:30 becomes 18:05:00. Anything at or before today's 17:00 is
     * replaced: before today's 11:00 gives 11:00 today, otherwise 17:00 today. So 09:30 gives
     * 11:00, and 14:00 or exactly 17:00 gives 17:00.
     */
    private void adjustDateTime(Date trialDate) {
        // Grab now's cutoff date
        Calendar nowCutoffCalendar = Calendar.getInstance();
        // HOUR is the 12-hour field, so 5 with PM gives 17:00.
        nowCutoffCalendar.set(Calendar.HOUR, 5);
        nowCutoffCalendar.set(Calendar.AM_PM, Calendar.PM);
        nowCutoffCalendar.set(Calendar.MINUTE, 0);
        nowCutoffCalendar.set(Calendar.SECOND, 0);
        nowCutoffCalendar.set(Calendar.MILLISECOND, 0);

        // If the selected time is after now's cutoff then child cutoff time defaults to desired time
        if (trialDate.after(nowCutoffCalendar.getTime())) {
            // Round time to the next 5 minutes
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(trialDate);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);

            int extraMin = calendar.get(Calendar.MINUTE) % 5;

            if (extraMin != 0) {
                // add carries into the hour and day, so 23:57 becomes 00:00 of the next day.
                calendar.add(Calendar.MINUTE, 5 - extraMin);
            }

            targetDateTime = calendar.getTime().getTime();
        } else {
            // Grab the morning cutoff date
            Calendar morningCutoffCalendar = Calendar.getInstance();
            morningCutoffCalendar.set(Calendar.HOUR, 11);
            morningCutoffCalendar.set(Calendar.AM_PM, Calendar.AM);
            morningCutoffCalendar.set(Calendar.MINUTE, 0);
            morningCutoffCalendar.set(Calendar.SECOND, 0);
            morningCutoffCalendar.set(Calendar.MILLISECOND, 0);

            // If the selected time is before morning's cutoff then child cutoff time defaults to morning's cutoff
            if (trialDate.before(morningCutoffCalendar.getTime())) {
                targetDateTime = morningCutoffCalendar.getTime().getTime();
            } else {
                targetDateTime = nowCutoffCalendar.getTime().getTime();
            }
        }
    }

    /* Region Parcelable */
    protected DiningReservationSearchRequest(Parcel in) {
        // Reads fields in exactly the order writeToParcel writes them; adding or reordering a
        // field needs the same change in both places.
        venue = in.readParcelable(DiningReservationVenue.class.getClassLoader());
        integration = in.readString();
        partySize = in.readInt();
        bannerImageUrl = in.readString();
        memberGroupId = in.readInt();
        searchOffset = in.readInt();
        groupId = in.readString();
        targetDateTime = in.readLong();
        currentReservation = in.readParcelable(DiningReservationResponse.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.venue, flags);
        dest.writeString(this.integration);
        dest.writeInt(this.partySize);
        dest.writeString(this.bannerImageUrl);
        dest.writeInt(this.memberGroupId);
        dest.writeInt(this.searchOffset);
        dest.writeString(this.groupId);
        dest.writeLong(this.targetDateTime);
        dest.writeParcelable(this.currentReservation, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable needs this to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<DiningReservationSearchRequest> CREATOR = new Creator<DiningReservationSearchRequest>() {
        @Override
        public DiningReservationSearchRequest createFromParcel(Parcel in) {
            return new DiningReservationSearchRequest(in);
        }

        @Override
        public DiningReservationSearchRequest[] newArray(int size) {
            return new DiningReservationSearchRequest[size];
        }
    };

    /**
     * integration must be non-null because its string value is read at once; all other fields keep
     * their defaults.
     */
    public DiningReservationSearchRequest(DiningReservationIntegration integration) {
        this.integration = integration.stringValue();
    }
    /* End Region */
}
