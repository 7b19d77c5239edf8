/*
 * Collects the data for booking a dining reservation into a Gson body whose JSON keys come from
 * the SerializedName annotations. The caller sets most fields directly, and two helpers convert
 * app models. setTags keeps only selected dietary restrictions and special occasions and splits
 * them into booker and guest lists; setPartyMembers maps members to id and name pairs. Given null,
 * either helper leaves its field as it was, and setPartyMembers does the same for an empty list.
 */
package com.tordeno.android.golfer.diningreservation.requests;

import com.google.gson.annotations.SerializedName;
import com.tordeno.android.golfer.diningreservation.models.DiningReservationTag;
import com.tordeno.android.golfer.diningreservation.models.DiningReservationTags;
import com.tordeno.android.golfer.entities.LightMember;

import java.util.ArrayList;

public class DiningReservationReserveRequest {
    @SerializedName("bookerId")
    public String bookerId;
    @SerializedName("firstName")
    public String firstName;
    @SerializedName("lastName")
    public String lastName;
    @SerializedName("contactInformation")
    public String contactInformation;
    @SerializedName("email")
    public String email;
    @SerializedName("phoneNumber")
    public String phoneNumber;
    @SerializedName("partyMembers")
    public ArrayList<DiningReservationPartyMember> partyMembers;
    @SerializedName("date")
    public String date;
    @SerializedName("time")
    public String time;
    @SerializedName("venueGroupId")
    public String venueGroupId;
    @SerializedName("reservationId")
    public String reservationId;
    /**
     * A primitive int, so Gson writes 0 when it was never set instead of leaving the key out.
     */
    @SerializedName("partySize")
    public int partySize;
    @SerializedName("notes")
    public String notes;
    @SerializedName("holdId")
    public String holdId;
    @SerializedName("secondaryId")
    public String secondaryId;
    @SerializedName("tags")
    public DiningReservationSelectedTags tags;

    /**
     * Primary restrictions go to the booker list, while secondary restrictions and then special
     * occasions share the guest list. For example, primary A (selected) and B (not), secondary C
     * (selected) and occasion D (selected) give booker [A] and guest [C, D], each entry being the
     * tag's compiled value. Groups with nothing selected give empty lists, not null.
     */
    public void setTags(DiningReservationTags diningReservationTags) {
        if (diningReservationTags != null) {
            ArrayList<String> bookerTags = new ArrayList<>();
            if (diningReservationTags.primaryDietaryRestrictions != null && diningReservationTags.primaryDietaryRestrictions.size() > 0) {
                for (DiningReservationTag restriction : diningReservationTags.primaryDietaryRestrictions) {
                    if (restriction.selected) {
                        bookerTags.add(restriction.getCompiledValue());
                    }
                }
            }

            ArrayList<String> guestTags = new ArrayList<>();
            if (diningReservationTags.secondaryDietaryRestrictions != null && diningReservationTags.secondaryDietaryRestrictions.size() > 0) {
                for (DiningReservationTag restriction : diningReservationTags.secondaryDietaryRestrictions) {
                    if (restriction.selected) {
                        guestTags.add(restriction.getCompiledValue());
                    }
                }
            }

            if (diningReservationTags.specialOccasions != null && diningReservationTags.specialOccasions.size() > 0) {
                for (DiningReservationTag occasion : diningReservationTags.specialOccasions) {
                    if (occasion.selected) {
                        guestTags.add(occasion.getCompiledValue());
                    }
                }
            }

            this.tags = new DiningReservationSelectedTags(bookerTags, guestTags);
        }
    }

    /**
     * Each member becomes its golfer id as text plus its full name, so golferId must be non-null.
     * If this is never called with members, the field stays null.
     */
    public void setPartyMembers(ArrayList<LightMember> partyMembers) {
        if (partyMembers != null && partyMembers.size() > 0) {
            ArrayList<DiningReservationPartyMember> members = new ArrayList<>();
            for (LightMember member : partyMembers) {
                members.add(new DiningReservationPartyMember(member.golferId.toString(), member.fullName()));
            }
            this.partyMembers = members;
        }
    }

    public class DiningReservationPartyMember {
        @SerializedName("golferId")
        public String golferId;
        @SerializedName("name")
        public String name;

        public DiningReservationPartyMember(String golferId, String name) {
            this.golferId = golferId;
            this.name = name;
        }
    }

    public class DiningReservationSelectedTags {
        @SerializedName("booker")
        ArrayList<String> bookerTags;
        @SerializedName("guest")
        ArrayList<String> guestTags;

        DiningReservationSelectedTags(ArrayList<String> bookerTags, ArrayList<String> guestTags) {
            this.bookerTags = bookerTags;
            this.guestTags = guestTags;
        }
    }
}
