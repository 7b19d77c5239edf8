/*
 * Describes one reservation card that Gson fills from JSON: ids, display texts, numeric
 * constraints, attendees, options, three status enums and two optional dialog configs. Action
 * names stay raw strings and are converted to MyReservationAction only when asked for by position.
 * Three helpers then map an action to a loading message, to whether a success confirmation is
 * shown and to whether a reload follows a failure. The class and both nested configs are
 * Parcelable, and each Parcel constructor reads fields in the order its writeToParcel writes them.
 * That order is not the declaration order, so a new field must go at the same position in both
 * methods.
 */
package com.tordeno.android.golfer.myreservations.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.attendees.model.Attendee;
import com.tordeno.android.golfer.myreservations.enums.MyReservationAction;
import com.tordeno.android.golfer.myreservations.enums.MyReservationType;

import java.util.ArrayList;

public class MyReservation implements Parcelable {
    @SerializedName("type")
    public String type;

    @SerializedName("id")
    public String id;

    @SerializedName("secondary_id")
    public String secondaryId;

    @SerializedName("tertiary_id")
    public String tertiary_id;

    @SerializedName("date_string")
    public String dateString;

    @SerializedName("top_text")
    public String firstText;

    @SerializedName("middle_text")
    public String secondText;

    @SerializedName("bottom_text")
    public String thirdText;

    @SerializedName("additional_text")
    public String additionalText;

    @SerializedName("additional_info")
    public String additionalInfo;

    @SerializedName("numeric_constraint")
    public int numericConstraint;

    @SerializedName("secondary_numeric_constraint")
    public int secondaryNumericConstraint;

    @SerializedName("attendees")
    public ArrayList<Attendee> attendees;

    @SerializedName("options")
    public ArrayList<MyReservationOption> options;

    @SerializedName("status")
    public ReservationStatus status;

    @SerializedName("status_image")
    public ReservationStatusImage statusImage;

    @SerializedName("status_color")
    public ReservationStatusColor statusColor;

    /**
     * Boxed so a missing key stays null instead of false; writeValue and readValue carry that null
     * through a Parcel.
     */
    @SerializedName("should_display_date")
    public Boolean shouldDisplayDate;

    /**
     * Raw action names in list order; getAction converts one by its index.
     */
    @SerializedName("actions")
    public ArrayList<String> actions;

    @SerializedName("timezone")
    public String timezone;

    @SerializedName("cancel_view_config")
    public CancelViewConfig cancelViewConfig;

    @SerializedName("update_party_size_config")
    public UpdatePartySizeConfig updatePartySizeConfig;

    /**
     * Primitive longs, so a missing key leaves 0 rather than null.
     */
    @SerializedName("ends_at")
    public long endsAt;

    @SerializedName("starts_at")
    public long startsAt;

    /**
     * The status_image JSON string picks a constant, and getImage returns the drawable resource id
     * bound to it; with Gson's enum handling an unlisted string leaves the field null.
     */
    public enum ReservationStatusImage {
        @SerializedName("active")
        ACTIVE(R.drawable.active),
        @SerializedName("future")
        FUTURE(R.drawable.future),
        @SerializedName("pending")
        PENDING(R.drawable.ic_pending),
        @SerializedName("ic_waitlist_on")
        WAITLIST(R.drawable.ic_waitlist_on),
        @SerializedName("guest-pass-pending")
        GUESTPASSPENDING(R.drawable.guest_pass_pending),
        @SerializedName("guest-pass")
        GUESTPASS(R.drawable.guest_pass);

        private final int drawableResId;
        ReservationStatusImage(int resId) {
            drawableResId = resId;
        }

        public int getImage() {
            return drawableResId;
        }
    }

    /**
     * The JSON value is the hex string itself and getHexValue returns that same string, so
     * "#648C77" deserializes to GREEN and gives back "#648C77".
     */
    public enum ReservationStatusColor {
        @SerializedName("#648C77")
        GREEN("#648C77"),
        @SerializedName("#0297C3")
        BLUE("#0297C3"),
        @SerializedName("#9C9C9C")
        GREY("#9C9C9C"),
        @SerializedName("#F2CB05")
        YELLOW("#F2CB05");

        private final String hexValue;
        ReservationStatusColor(String hexColor) {
            hexValue = hexColor;
        }

        public String getHexValue() {
            return hexValue;
        }
    }

    public enum ReservationStatus {
        @SerializedName("active")
        ACTIVE,
        @SerializedName("pending")
        PENDING,
        @SerializedName("approved")
        APPROVED,
        @SerializedName("rejected")
        REJECTED
    }

    /**
     * Converts the stored string on every call rather than caching the result.
     */
    public MyReservationType getType() {
        return MyReservationType.valueFromString(type);
    }

    /**
     * Returns UNKNOWN for a null or empty list and for any index outside the list; with actions
     * ["a","b"], index 2 or -1 gives UNKNOWN, and index 1 converts "b".
     */
    public MyReservationAction getAction(int index) {
        // The null check comes first so isEmpty is never called on a null list.
        if ((actions == null) || actions.isEmpty()) {
            return MyReservationAction.UNKNOWN;
        } else if (index < 0 || index >= actions.size()) {
            return MyReservationAction.UNKNOWN;
        }
        return MyReservationAction.valueFromString(actions.get(index));
    }

    /**
     * Any action other than the three cases returns the empty string; a null action throws
     * NullPointerException in the switch.
     */
    public String loadingMessageForAction(MyReservationAction action) {
        String message = "";
        switch (action) {
            case CHECK_IN:
                message = "Checking In...";
                break;
            case CANCEL:
                message = "Canceling...";
                break;
            case UPDATE_PARTY_SIZE:
                message = "Updating";
                break;
        }

        return message;
    }

    /**
     * The three cases fall through to a single assignment, so only they return true and every
     * other action, CANCEL included, returns false.
     */
    public boolean shouldDisplaySuccessConfirmation(MyReservationAction action) {
        boolean shouldDisplay = false;
        switch (action) {
            case CHECK_IN:
            case UPDATE_PARTY_SIZE:
            case UPDATE_PARTY_SIZE_WITH_ATTENDEES:
                shouldDisplay = true;
        }
        return shouldDisplay;
    }

    /**
     * Only UPDATE_PARTY_SIZE returns true; UPDATE_PARTY_SIZE_WITH_ATTENDEES returns false here,
     * although shouldDisplaySuccessConfirmation treats both alike.
     */
    public boolean shouldReloadOnFailure(MyReservationAction action) {
        boolean shouldReload = false;
        switch (action) {
            case UPDATE_PARTY_SIZE:
                shouldReload = true;
                break;
        }
        return shouldReload;
    }

    public static final Creator<MyReservation> CREATOR = new Creator<MyReservation>() {
        @Override
        public MyReservation createFromParcel(Parcel in) {
            return new MyReservation(in);
        }

        @Override
        public MyReservation[] newArray(int size) {
            return new MyReservation[size];
        }
    };

    /**
     * Reads must mirror writeToParcel one for one; for example startsAt comes right after
     * numericConstraint and endsAt after secondaryNumericConstraint because that is where they
     * were written.
     */
    protected MyReservation(Parcel in) {
        type = in.readString();
        id = in.readString();
        secondaryId = in.readString();
        firstText = in.readString();
        secondText = in.readString();
        thirdText = in.readString();
        additionalText = in.readString();
        additionalInfo = in.readString();
        numericConstraint = in.readInt();
        startsAt = in.readLong();
        // Pairs with writeStringList, so a null actions list comes back as null.
        actions = in.createStringArrayList();
        // The nested class's loader lets the Parcel find its CREATOR; a null config written by
        // writeParcelable reads back as null.
        cancelViewConfig = in.readParcelable(CancelViewConfig.class.getClassLoader());
        updatePartySizeConfig = in.readParcelable(UpdatePartySizeConfig.class.getClassLoader());
        dateString = in.readString();
        tertiary_id = in.readString();
        secondaryNumericConstraint = in.readInt();
        endsAt = in.readLong();
        timezone = in.readString();
        // The enums travel as Serializable, which also keeps a null status as null; each cast has
        // to match the type written at that position.
        status = (ReservationStatus) in.readSerializable();
        statusImage = (ReservationStatusImage) in.readSerializable();
        statusColor = (ReservationStatusColor) in.readSerializable();
        shouldDisplayDate = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Pairs with writeTypedList, so a null list comes back null and each element is rebuilt by
        // the CREATOR passed here.
        attendees = in.createTypedArrayList(Attendee.CREATOR);
        options = in.createTypedArrayList(MyReservationOption.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(type);
        parcel.writeString(id);
        parcel.writeString(secondaryId);
        parcel.writeString(firstText);
        parcel.writeString(secondText);
        parcel.writeString(thirdText);
        parcel.writeString(additionalText);
        parcel.writeString(additionalInfo);
        parcel.writeInt(numericConstraint);
        parcel.writeLong(startsAt);
        parcel.writeStringList(actions);
        parcel.writeParcelable(cancelViewConfig, flags);
        parcel.writeParcelable(updatePartySizeConfig, flags);
        parcel.writeString(dateString);
        parcel.writeString(tertiary_id);
        parcel.writeInt(secondaryNumericConstraint);
        parcel.writeLong(endsAt);
        parcel.writeString(timezone);
        parcel.writeSerializable(status);
        parcel.writeSerializable(statusImage);
        parcel.writeSerializable(statusColor);
        parcel.writeValue(shouldDisplayDate);
        parcel.writeTypedList(attendees);
        parcel.writeTypedList(options);
    }

    /**
     * Dialog text for cancelling: a title, a detail, two button titles and a right-button action
     * config, all plain strings parceled in declaration order.
     */
    public static class CancelViewConfig implements Parcelable {
        @SerializedName("title")
        public String title;

        @SerializedName("detail")
        public String detail;

        @SerializedName("left_button_title")
        public String leftButtonTitle;

        @SerializedName("right_button_title")
        public String rightButtonTitle;

        @SerializedName("right_button_action_config")
        public String rightButtonActionConfig;

        /**
         * Only this Parcel constructor is declared.
         */
        protected CancelViewConfig(Parcel in) {
            title = in.readString();
            detail = in.readString();
            leftButtonTitle = in.readString();
            rightButtonTitle = in.readString();
            rightButtonActionConfig = in.readString();
        }

        public static final Creator<CancelViewConfig> CREATOR = new Creator<CancelViewConfig>() {
            @Override
            public CancelViewConfig createFromParcel(Parcel in) {
                return new CancelViewConfig(in);
            }

            @Override
            public CancelViewConfig[] newArray(int size) {
                return new CancelViewConfig[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(title);
            parcel.writeString(detail);
            parcel.writeString(leftButtonTitle);
            parcel.writeString(rightButtonTitle);
            parcel.writeString(rightButtonActionConfig);
        }
    }

    /**
     * Texts and two flags for the party-size update; the flags are parceled as single bytes.
     */
    public static class UpdatePartySizeConfig implements Parcelable {
        @SerializedName("title")
        public String title;

        @SerializedName("detail")
        public String detail;

        @SerializedName("singular_guest_text")
        public String singularGuestText;

        @SerializedName("plural_guest_text")
        public String pluralGuestText;

        @SerializedName("enable_member_selection")
        public boolean enableMemberSelection;

        @SerializedName("enable_guest_selection")
        public boolean enableGuestSelection;

        protected UpdatePartySizeConfig(Parcel in) {
            title = in.readString();
            detail = in.readString();
            singularGuestText = in.readString();
            pluralGuestText = in.readString();
            // Any nonzero byte reads as true, matching the 1 or 0 that writeToParcel writes.
            enableMemberSelection = in.readByte() != 0;
            enableGuestSelection = in.readByte() != 0;
        }

        public static final Creator<UpdatePartySizeConfig> CREATOR = new Creator<UpdatePartySizeConfig>() {
            @Override
            public UpdatePartySizeConfig createFromParcel(Parcel in) {
                return new UpdatePartySizeConfig(in);
            }

            @Override
            public UpdatePartySizeConfig[] newArray(int size) {
                return new UpdatePartySizeConfig[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(title);
            parcel.writeString(detail);
            parcel.writeString(singularGuestText);
            parcel.writeString(pluralGuestText);
            parcel.writeByte((byte) (enableMemberSelection ? 1 : 0));
            parcel.writeByte((byte) (enableGuestSelection ? 1 : 0));
        }
    }
}
