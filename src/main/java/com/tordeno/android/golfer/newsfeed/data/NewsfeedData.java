/*
 * Gson model of one newsfeed item, either an event or an announcement. It carries registration,
 * waitlist, display, party, launch, info-link, payment and lottery settings, plus helpers that
 * combine flags into single checks. Missing keys leave primitives at zero or false and objects
 * null; only launchAction has a default. The class is Serializable, and each field is a primitive,
 * String, Date, enum or ArrayList of Integer, all of which Java serialization handles.
 */
package com.tordeno.android.golfer.newsfeed.data;

import com.google.gson.annotations.SerializedName;
import com.tordeno.android.golfer.entities.ExecutableAction;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

/**
 * One newsfeed item (event or announcement) as the detail screen shows it.
 */
public class NewsfeedData implements Serializable {
    /**
     * Gson matches the JSON strings through SerializedName; a string that matches none of them
     * gives null rather than an error.
     */
    public enum LaunchAction {
        @SerializedName("registration_form") REGISTRATION_FORM,
        @SerializedName("simple_reservation") SIMPLE_RESERVATION,
        @SerializedName("phone_number") PHONE_NUMBER,
        @SerializedName("email_address") EMAIL_ADDRESS,
        @SerializedName("linked_feature") LINKED_FEATURE
    }

    @SerializedName("id") public int newsfeedId;
    @SerializedName("client_activity_id") public int clientActivityId;
    @SerializedName("is_announcement") public boolean isAnnouncement;
    @SerializedName("is_reservable") public boolean isReservable;
    @SerializedName("in_my_activities") public boolean inMyActivities;
    @SerializedName("in_my_waitlist") public boolean inMyWaitlist;

    /**
     * Counts and limits are plain ints that read 0 when a key is missing, so a max of 0 cannot be
     * told apart from an absent one.
     */
    @SerializedName("total_signups_count") public int signupCount;
    @SerializedName("max_signups") public int maxSignups;
    @SerializedName("max_party_size") public int maxPartySize;
    @SerializedName("is_registered") public boolean isRegistered;
    @SerializedName("registration_count") public int registrationCount;

    @SerializedName("waitlist_enabled") public boolean waitlistEnabled;
    @SerializedName("waitlist_count") public int waitlistCount;
    @SerializedName("waitlist_capacity") public int waitlistCapacity;
    @SerializedName("show_waitlist_count") public boolean showWaitlistCount;

    @SerializedName("name") public String name;
    @SerializedName("description") public String description;
    @SerializedName("image_url") public String imageUrl;
    @SerializedName("image_width_pixels") public int imageWidthPixels;
    @SerializedName("image_height_pixels") public int imageHeightPixels;
    /**
     * Here tags is a single string, not a list.
     */
    @SerializedName("tags") public String tags;
    @SerializedName("location") public String location;
    @SerializedName("cost") public String cost;
    @SerializedName("phone_number") public String phoneNumber;
    @SerializedName("email_address") public String emailAddress;

    @SerializedName("announcement_date_local") public String announcementDateLocal;
    @SerializedName("announcement_time_local") public String announcementTimeLocal;
    @SerializedName("start_date_local") public String startDateLocal;
    @SerializedName("end_date_local") public String endDateLocal;
    @SerializedName("start_time_local") public String startTimeLocal;
    @SerializedName("end_time_local") public String endTimeLocal;
    /**
     * startsAt and signupStartsAt keep the raw numbers as sent; nothing here converts their unit.
     */
    @SerializedName("starts_at") public long startsAt;
    @SerializedName("starts_at_date") public Date startsAtDate;
    @SerializedName("duration_minutes") public int durationMinutes;
    @SerializedName("signup_starts_at") public long signupStartsAt;
    @SerializedName("required_lead_time_minutes") public int requiredLeadTimeMinutes;
    @SerializedName("required_lead_time_is_after_start") public boolean requiredLeadTimeIsAfterStart;
    @SerializedName("cancellations_blocked") public boolean blockCancellations;

    @SerializedName("hide_display_datetime") public boolean hideDatetime;
    @SerializedName("hide_start_datetime") public boolean hideStartDatetime;
    @SerializedName("hide_end_datetime") public boolean hideEndDatetime;
    @SerializedName("hide_spots_available") public boolean hideSpotsAvailable;

    @SerializedName("party_selection_enabled") public boolean partySelectionEnabled;
    @SerializedName("party_size_selection_detail") public String partySizeSelectionDetail;
    @SerializedName("party_size_selection_singular_guest_text") public String partySizeSelectionSingularGuestText;
    @SerializedName("party_size_selection_plural_guest_text") public String partySizeSelectionPluralGuestText;
    @SerializedName("enable_member_selection") public boolean enableMemberSelection;
    @SerializedName("enable_guest_selection") public boolean enableGuestSelection;
    /**
     * Null when the key is absent, so it must be checked before it is read.
     */
    @SerializedName("limited_registration_groups") public ArrayList<Integer> limitedRegistrationGroups;

    @SerializedName("registration_client_form_code") public String registrationClientFormCode;
    @SerializedName("registration_client_form_name") public String registrationClientFormName;
    /**
     * The initializer runs through the class's no-argument constructor, so a reply without
     * launch_action gets SIMPLE_RESERVATION. A reply with null or an unknown string replaces it
     * with null.
     */
    @SerializedName("launch_action") public LaunchAction launchAction = LaunchAction.SIMPLE_RESERVATION;
    @SerializedName("launch_action_title") public String launchActionTitle;
    @SerializedName("linked_feature_config") public String linkedFeatureConfig;

    @SerializedName("info_url") public String infoUrl;
    @SerializedName("info_url_title") public String infoUrlTitle;
    @SerializedName("info_url_button_title") public String infoUrlButtonTitle;
    @SerializedName("info_url_is_external") public boolean infoUrlIsExternal;
    @SerializedName("info_client_web_link_name") public String infoClientWebLinkName;
    @SerializedName("info_client_web_link_code") public String infoClientWebLinkCode;

    @SerializedName("enable_payment") public boolean enablePayment;
    @SerializedName("price_per_person") public double pricePerPerson;
    @SerializedName("price_confirmation_message") public String priceConfirmationMessage;

    @SerializedName("enable_lottery") public boolean lotteryEnabled;
    @SerializedName("has_lottery_run") public boolean didLotteryRun;
    @SerializedName("lottery_date") public Date lotteryDate;
    @SerializedName("lottery_info_title") public String lotteryInfoTitle;
    @SerializedName("lottery_info_text") public String lotteryInfoText;
    @SerializedName("lottery_selection_size") public int lotterySelectionSize;

    /**
     * Both the switch and the price count: for example, enable_payment true with price_per_person
     * 0 gives false.
     */
    public boolean paymentEnabled() {
        return enablePayment && pricePerPerson > 0;
    }

    /**
     * True only before the draw: the lottery is enabled and has_lottery_run is false. Once the
     * lottery has run, this returns false even while it is still enabled.
     */
    public boolean isLotteryActive() {
        return lotteryEnabled && !didLotteryRun;
    }

    public boolean cancellationsBlocked() {
        return blockCancellations;
    }

    /**
     * A waitlisted item can always be cancelled, while a registered one needs cancellations not to
     * be blocked. For example, in activities, blocked and not waitlisted gives false; the same
     * with waitlisted true gives true.
     */
    public boolean canCancelReservation() {
        return (inMyActivities && !cancellationsBlocked()) || inMyWaitlist;
    }

    /**
     * Builds a new ExecutableAction from the config string on each call. A null or empty string
     * gives null, and so does any exception from the constructor, after its stack trace is
     * printed.
     */
    public ExecutableAction linkedFeatureAction() {
        if (linkedFeatureConfig == null || linkedFeatureConfig.length() == 0) {
            return null;
        }
        try {
            return new ExecutableAction(linkedFeatureConfig);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
