/*
 * Groups the three tag lists and offers a deep copy and a way to read back the selected names. The
 * copy constructor copies each tag instead of sharing it. Toggling selected on the copy, as the
 * selection dialog does, therefore leaves the source's flags unchanged.
 */
package com.tordeno.android.golfer.diningreservation.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply to GET /clients/{clientId}/diningreservations/tags.
 */
public class DiningReservationTags implements Serializable {
    @SerializedName("primaryDietaryRestrictions")
    public ArrayList<DiningReservationTag> primaryDietaryRestrictions;

    @SerializedName("secondaryDietaryRestrictions")
    public ArrayList<DiningReservationTag> secondaryDietaryRestrictions;

    @SerializedName("specialOccasions")
    public ArrayList<DiningReservationTag> specialOccasions;

    public DiningReservationTags(DiningReservationTags tags) {
        // A null list stays null rather than becoming empty, so code reading the copy still needs
        // its own null checks.
        this.primaryDietaryRestrictions = copy(tags.primaryDietaryRestrictions);
        this.secondaryDietaryRestrictions = copy(tags.secondaryDietaryRestrictions);
        this.specialOccasions = copy(tags.specialOccasions);
    }

    /**
     * Names of the selected tags of a list.
     */
    public ArrayList<String> parseTags(ArrayList<DiningReservationTag> tags) {
        // Always returns a list, which is empty for a null input or when nothing is selected.
        // Names keep the input order, and duplicates are kept.
        ArrayList<String> names = new ArrayList<>();
        if (tags != null) {
            for (DiningReservationTag tag : tags) {
                if (tag.selected) {
                    names.add(tag.name);
                }
            }
        }
        return names;
    }

    private static ArrayList<DiningReservationTag> copy(ArrayList<DiningReservationTag> tags) {
        if (tags == null) {
            return null;
        }
        ArrayList<DiningReservationTag> list = new ArrayList<>();
        for (DiningReservationTag tag : tags) {
            list.add(new DiningReservationTag(tag));
        }
        return list;
    }
}
