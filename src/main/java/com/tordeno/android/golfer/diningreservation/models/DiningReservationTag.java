/*
 * A tag with a name, a category and a selected flag that the UI toggles; the copy constructor lets
 * a list be edited without changing the source tag.
 */
package com.tordeno.android.golfer.diningreservation.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A selectable dining tag. The compiled value "category:name" is what the server stores.
 */
public class DiningReservationTag implements Serializable {
    @SerializedName("name")
    public String name;

    @SerializedName("category")
    public String category;

    public boolean selected;

    public DiningReservationTag() {
    }

    public DiningReservationTag(DiningReservationTag tag) {
        this.name = tag.name;
        this.category = tag.category;
        this.selected = tag.selected;
    }

    /**
     * A tag with category diet and name Vegan gives diet:Vegan; with a null category it is just
     * the name.
     */
    public String getCompiledValue() {
        return category != null ? category + ":" + name : name;
    }
}
