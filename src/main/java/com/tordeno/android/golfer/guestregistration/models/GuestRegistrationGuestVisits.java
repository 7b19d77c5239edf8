/*
 * Wraps a guest's visit list and defines GuestVisit, the observable, parcelable form of one visit.
 * Setters for start, end, pass and charging call notifyPropertyChanged with the generated BR ids
 * so bound views refresh. The timezone setter notifies nothing. validateConfigs checks the
 * filled-in config values. The Parcel constructor and writeToParcel mirror each other field by
 * field.
 */
package com.tordeno.android.golfer.guestregistration.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.gson.annotations.SerializedName;
import com.tordeno.android.golfer.BR;

import java.util.ArrayList;
import java.util.TimeZone;

/**
 * The visits booked for a guest.
 */
public class GuestRegistrationGuestVisits {
    @SerializedName("visits")
    public ArrayList<GuestVisit> visits;

    /**
     * One visit (unix seconds, in the club's zone) and the guest pass asked for it.
     */
    public static class GuestVisit extends BaseObservable implements Parcelable {
        /**
         * Gson maps the lowercase JSON strings to these constants. The Parcel form stores each
         * constant's ordinal, so both parcel sides rely on this declaration order.
         */
        public enum GuestPassStatus {
            @SerializedName("pending")
            PENDING,
            @SerializedName("approved")
            APPROVED,
            @SerializedName("rejected")
            REJECTED
        }

        @SerializedName("id")
        public int id;

        @SerializedName("guestId")
        public int guestId;

        @SerializedName("visitStartsAt")
        public int visitStartsAt;

        @SerializedName("visitEndsAt")
        public int visitEndsAt;

        /**
         * Zone ID string as sent in the reply; getTimeZone and setTimeZone convert it to and from
         * a TimeZone.
         */
        @SerializedName("timezone")
        public String timezone;

        @SerializedName("passId")
        public int passId;

        /**
         * Null when the reply has no passStatus, or has a string Gson cannot map to one of the
         * constants.
         */
        @SerializedName("passStatus")
        public GuestPassStatus passStatus;

        @SerializedName("enablePass")
        public boolean enablePass;

        @SerializedName("enableCharging")
        public boolean enableCharging;

        @SerializedName("guestPhone")
        public String guestPhone;

        @SerializedName("guestEmail")
        public String guestEmail;

        @SerializedName("guestPhotoUrl")
        public String guestPhotoUrl;

        @SerializedName("visitConfigs")
        public ArrayList<GuestRegistrationConfigValue> visitConfigs;

        @SerializedName("passConfigs")
        public ArrayList<GuestRegistrationConfigValue> passConfigs;

        public GuestVisit() {
        }

        protected GuestVisit(Parcel in) {
            id = in.readInt();
            guestId = in.readInt();
            visitStartsAt = in.readInt();
            visitEndsAt = in.readInt();
            timezone = in.readString();
            passId = in.readInt();
            int status = in.readInt();
            // -1 marks a null status, as written by writeToParcel; any other value is used as an
            // index into GuestPassStatus.values().
            passStatus = status < 0 ? null : GuestPassStatus.values()[status];
            enablePass = in.readByte() != 0;
            enableCharging = in.readByte() != 0;
            guestPhone = in.readString();
            guestEmail = in.readString();
            guestPhotoUrl = in.readString();
            visitConfigs = in.createTypedArrayList(GuestRegistrationConfigValue.CREATOR);
            passConfigs = in.createTypedArrayList(GuestRegistrationConfigValue.CREATOR);
        }

        @Bindable
        public int getVisitStartsAt() {
            return visitStartsAt;
        }

        /**
         * Storing the field and then notifying BR.visitStartsAt is what makes views bound to
         * visitStartsAt redraw.
         */
        public void setVisitStartsAt(int visitStartsAt) {
            this.visitStartsAt = visitStartsAt;
            notifyPropertyChanged(BR.visitStartsAt);
        }

        @Bindable
        public int getVisitEndsAt() {
            return visitEndsAt;
        }

        public void setVisitEndsAt(int visitEndsAt) {
            this.visitEndsAt = visitEndsAt;
            notifyPropertyChanged(BR.visitEndsAt);
        }

        /**
         * Sets the start first and then the end, so observers of the start fire before the end has
         * changed. Both values are stored exactly as given.
         */
        public void setDateRange(int startsAt, int endsAt) {
            setVisitStartsAt(startsAt);
            setVisitEndsAt(endsAt);
        }

        public TimeZone getTimeZone() {
            return timezone != null ? TimeZone.getTimeZone(timezone) : TimeZone.getDefault();
        }

        /**
         * A null zone clears the ID, so getTimeZone then falls back to the device default. Unlike
         * the other setters, this one notifies no bound view.
         */
        public void setTimeZone(TimeZone timeZone) {
            this.timezone = timeZone != null ? timeZone.getID() : null;
        }

        @Bindable
        public boolean isEnablePass() {
            return enablePass;
        }

        public void setEnablePass(boolean enablePass) {
            this.enablePass = enablePass;
            notifyPropertyChanged(BR.enablePass);
        }

        @Bindable
        public boolean isEnableCharging() {
            return enableCharging;
        }

        public void setEnableCharging(boolean enableCharging) {
            this.enableCharging = enableCharging;
            notifyPropertyChanged(BR.enableCharging);
        }

        /**
         * The first required config (visit, then pass when a pass is on) left empty, as a
         * message; null when all are filled.
         */
        public String validateConfigs() {
            // Example: a required visit field named "Plate" is empty, and so is a required pass
            // field. The result is "Plate is required.". With enablePass false, the pass fields
            // are never inspected.
            String message = firstMissing(visitConfigs);
            if (message == null && enablePass) {
                message = firstMissing(passConfigs);
            }
            return message;
        }

        /**
         * Scans in list order and stops at the first value that is required and null or only
         * whitespace. A null list, or one with no such value, gives null.
         */
        private static String firstMissing(ArrayList<GuestRegistrationConfigValue> values) {
            if (values != null) {
                for (GuestRegistrationConfigValue value : values) {
                    if (value.required && (value.value == null || value.value.trim().isEmpty())) {
                        return value.name + " is required.";
                    }
                }
            }
            return null;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(guestId);
            dest.writeInt(visitStartsAt);
            dest.writeInt(visitEndsAt);
            dest.writeString(timezone);
            dest.writeInt(passId);
            // Writes -1 for a null status so the reading constructor can tell it apart from
            // ordinal 0, which is PENDING.
            dest.writeInt(passStatus == null ? -1 : passStatus.ordinal());
            dest.writeByte((byte) (enablePass ? 1 : 0));
            dest.writeByte((byte) (enableCharging ? 1 : 0));
            dest.writeString(guestPhone);
            dest.writeString(guestEmail);
            dest.writeString(guestPhotoUrl);
            dest.writeTypedList(visitConfigs);
            dest.writeTypedList(passConfigs);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<GuestVisit> CREATOR = new Creator<GuestVisit>() {
            @Override
            public GuestVisit createFromParcel(Parcel in) {
                return new GuestVisit(in);
            }

            @Override
            public GuestVisit[] newArray(int size) {
                return new GuestVisit[size];
            }
        };
    }
}
