/*
 * Gson-mapped data for one activity session: its ids, display text, the caller's sign-up state,
 * counts and limits, party and guest options, price and an optional linked-feature configuration.
 * Its helpers compute fullness, waitlist room, whether payment applies, a formatted start time and
 * a parsed ExecutableAction. ActivityListActivity uses getIsFull, getIsWaitlistAvailable and
 * getStartDateTimeFormatted to label rows and choose the sign-up mode.
 */
package com.tordeno.android.golfer.activities;

import com.google.gson.annotations.SerializedName;
import com.tordeno.android.golfer.entities.ExecutableAction;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * One session of a club activity, as listed for sign-up. Times are unix seconds.
 */
public class ActivitySession {
    @SerializedName("activityId")
    public int activityId;

    @SerializedName("activitySessionId")
    public int activitySessionId;

    @SerializedName("activityName")
    public String activityName;

    @SerializedName("activityDescription")
    public String activityDescription;

    @SerializedName("resourceName")
    public String resourceName;

    @SerializedName("resourceAvatarUrl")
    public String resourceAvatarUrl;

    /**
     * The Java field name differs from the JSON key, and only the annotation links them.
     */
    @SerializedName("attendeesPublic")
    public boolean attendees_public;

    @SerializedName("isCurrentlyReservable")
    public boolean isCurrentlyReservable;

    @SerializedName("isCurrentlyCancellable")
    public boolean isCurrentlyCancellable;

    @SerializedName("inMyWaitlist")
    public boolean inMyWaitlist;

    @SerializedName("inMyActivities")
    public boolean inMyActivities;

    @SerializedName("startsAt")
    public long startsAt;

    @SerializedName("signupStartsAt")
    public long signupStartsAt;

    @SerializedName("maxSignups")
    public int maxSignups;

    @SerializedName("signupCount")
    public int signupCount;

    @SerializedName("maxWaitlist")
    public int maxWaitlist;

    @SerializedName("waitlistCount")
    public int waitlistCount;

    @SerializedName("maxPartySize")
    public int maxPartySize;

    @SerializedName("enablePartySelection")
    public boolean enablePartySelection;

    @SerializedName("enableMemberSelection")
    public boolean enableMemberSelection;

    @SerializedName("enableGuestSelection")
    public boolean enableGuestSelection;

    @SerializedName("limitedRegistrationGroups")
    public ArrayList<Integer> limitedRegistrationGroups;

    @SerializedName("partySizeSelectionDetail")
    public String partySizeSelectionDetail;

    @SerializedName("partySizeSelectionSingularGuestText")
    public String partySizeSelectionSingularGuestText;

    @SerializedName("partySizeSelectionPluralGuestText")
    public String partySizeSelectionPluralGuestText;

    @SerializedName("pricePerPerson")
    public BigDecimal pricePerPerson;

    @SerializedName("priceConfirmationMessage")
    public String priceConfirmationMessage;

    @SerializedName("registrationClientFormCode")
    public String registrationClientFormCode;

    @SerializedName("registrationClientFormName")
    public String registrationClientFormName;

    @SerializedName("linkedFeatureConfig")
    public String linkedFeatureConfig;

    /**
     * A maxSignups of 0 or less means no cap, so such a session is never full; 12 of 12 is full,
     * 11 of 12 is not.
     */
    public boolean getIsFull() {
        return maxSignups > 0 && signupCount >= maxSignups;
    }

    /**
     * A maxWaitlist of 0 or less means unlimited room; with max 5, a count of 4 has room and a
     * count of 5 does not.
     */
    public boolean getIsWaitlistAvailable() {
        return maxWaitlist <= 0 || waitlistCount < maxWaitlist;
    }

    /**
     * A session charges when it has a price above zero.
     */
    public boolean paymentEnabled() {
        // compareTo ignores scale, so 0.00 counts as zero, and a null price means no charge.
        return pricePerPerson != null && pricePerPerson.compareTo(BigDecimal.ZERO) > 0;
    }

    public String getStartDateTimeFormatted() {
        // The seconds value is multiplied by 1000 for Date's milliseconds and formatted in the
        // device's default locale and time zone.
        return new SimpleDateFormat("EEE, MMM d \u2022 h:mm a", Locale.getDefault()).format(new Date(startsAt * 1000L));
    }

    public ExecutableAction getLinkedFeatureAction() {
        ExecutableAction action;
        // Any exception from building the action is caught, so callers get null instead of an
        // error and must check for it.
        try {
            action = new ExecutableAction(linkedFeatureConfig, true);
        } catch (Exception e) {
            action = null;
        }
        return action;
    }
}
