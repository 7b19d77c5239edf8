/*
 * Carries the settings for the attendee invite screen: attendee count limits, titles, invite or
 * update mode, which kinds of invite are enabled, the starting party, the allowed golfer group ids
 * and a feature type. A Builder fills a single instance, which is then parcelled into the
 * fragment's arguments. The Parcel constructor reads fields in exactly the order writeToParcel
 * writes them.
 */
package com.tordeno.android.golfer.attendees.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordeno.android.golfer.attendees.fragments.AttendeesInviteFragment.AttendeesInviteEnableType;
import com.tordeno.android.golfer.attendees.fragments.AttendeesInviteFragment.AttendeesInviteType;

import java.util.ArrayList;

public class AttendeeInviteConfig implements Parcelable {

    /**
     * minAttendees and maxAttendees drive the fragment's continue-button rule and the open-slot
     * count.
     */
    public int minAttendees;
    public int maxAttendees;
    public String title;
    public String actionTitle;
    public AttendeesInviteType type = AttendeesInviteType.INVITE;
    public AttendeesInviteEnableType enableType = AttendeesInviteEnableType.ALL;
    /**
     * Defaults to empty, but setCurrentParty can replace it with null, which the fragment turns
     * back into an empty list.
     */
    public ArrayList<Attendee> party = new ArrayList<>();
    public ArrayList<Integer> allowedGolferGroupIds = new ArrayList<>();
    public boolean enableMemberInvite;
    public boolean enableGuestInvite;
    public String featureType;

    /**
     * Keeps the two flags and the derived enum in step, for example (true, false) gives
     * MEMBERS_ONLY and (false, false) gives NONE.
     */
    public void setInviteEnableType(boolean enableMemberInvite, boolean enableGuestInvite) {
        this.enableMemberInvite = enableMemberInvite;
        this.enableGuestInvite = enableGuestInvite;
        if (enableMemberInvite && enableGuestInvite) {
            enableType = AttendeesInviteEnableType.ALL;
        } else if (enableMemberInvite) {
            enableType = AttendeesInviteEnableType.MEMBERS_ONLY;
        } else if (enableGuestInvite) {
            enableType = AttendeesInviteEnableType.GUEST_ONLY;
        } else {
            enableType = AttendeesInviteEnableType.NONE;
        }
    }

    /**
     * Every setter changes the one instance that build returns, so calling a setter after build
     * also changes a config that was already returned.
     */
    public static class Builder {

        private final AttendeeInviteConfig config = new AttendeeInviteConfig();

        public Builder setMin(int min) {
            config.minAttendees = min;
            return this;
        }

        public Builder setMax(int max) {
            config.maxAttendees = max;
            return this;
        }

        public Builder setTitle(String title) {
            config.title = title;
            return this;
        }

        public Builder setActionTitle(String actionTitle) {
            config.actionTitle = actionTitle;
            return this;
        }

        public Builder setCurrentParty(ArrayList<Attendee> party) {
            config.party = party;
            return this;
        }

        /**
         * Stores the caller's list itself, so later changes to that list show up in the config.
         */
        public Builder setAllowedGroupId(ArrayList<Integer> allowedGroupIds) {
            config.allowedGolferGroupIds = allowedGroupIds;
            return this;
        }

        public Builder setInviteType(AttendeesInviteType type) {
            config.type = type;
            return this;
        }

        public Builder setEnableTypes(boolean enableMembers, boolean enableGuests) {
            config.setInviteEnableType(enableMembers, enableGuests);
            return this;
        }

        public Builder setFeatureType(String featureType) {
            config.featureType = featureType;
            return this;
        }

        public AttendeeInviteConfig build() {
            return config;
        }

    }

    public AttendeeInviteConfig() {

    }

    /**
     * Any change to the order or types here must be made in writeToParcel too, or fields are read
     * from the wrong offsets.
     */
    protected AttendeeInviteConfig(Parcel in) {
        minAttendees = in.readInt();
        maxAttendees = in.readInt();
        title = in.readString();
        actionTitle = in.readString();
        // Enums travel as their names, and valueOf throws IllegalArgumentException for a name the
        // enum does not have.
        type = AttendeesInviteType.valueOf(in.readString());
        enableType = AttendeesInviteEnableType.valueOf(in.readString());
        party = in.createTypedArrayList(Attendee.CREATOR);
        // readList appends into the list created by the field initializer.
        in.readList(allowedGolferGroupIds, Integer.class.getClassLoader());
        // Booleans are stored as bytes, and any nonzero byte reads as true.
        enableMemberInvite = in.readByte() != 0;
        enableGuestInvite = in.readByte() != 0;
        featureType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(minAttendees);
        dest.writeInt(maxAttendees);
        dest.writeString(title);
        dest.writeString(actionTitle);
        dest.writeString(type.name());
        dest.writeString(enableType.name());
        dest.writeTypedList(party);
        dest.writeList(allowedGolferGroupIds);
        dest.writeByte((byte) (enableMemberInvite ? 1 : 0));
        dest.writeByte((byte) (enableGuestInvite ? 1 : 0));
        dest.writeString(featureType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AttendeeInviteConfig> CREATOR = new Creator<AttendeeInviteConfig>() {
        @Override
        public AttendeeInviteConfig createFromParcel(Parcel in) {
            return new AttendeeInviteConfig(in);
        }

        @Override
        public AttendeeInviteConfig[] newArray(int size) {
            return new AttendeeInviteConfig[size];
        }
    };

}
