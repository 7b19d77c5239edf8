package com.tordeno.android.golfer.diningreservation.models;

import com.google.gson.annotations.SerializedName;

/**
 * A selectable dining tag. The compiled value "category:name" is what the server stores.
 */
public class DiningReservationTag {
    @SerializedName("name")
    public String name;

    @SerializedName("category")
    public String category;

    public transient boolean selected;

    public DiningReservationTag() {
    }

    public DiningReservationTag(DiningReservationTag tag) {
        this.name = tag.name;
        this.category = tag.category;
        this.selected = tag.selected;
    }

    public String getCompiledValue() {
        return category != null ? category + ":" + name : name;
    }
}
