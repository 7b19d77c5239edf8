/*
 * A menu category with its name and items, read from JSON by Gson and passed between Android
 * components as a Parcelable.
 */
package com.tordeno.android.golfer.fnb.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FNBCategory implements Parcelable {
    @SerializedName("categoryName")
    public String categoryName;

    @SerializedName("items")
    public ArrayList<FNBItem> items;

    public FNBCategory() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them; changing the order on one side only
     * breaks unparceling.
     */
    protected FNBCategory(Parcel in) {
        this.categoryName = in.readString();
        // The items are rebuilt with FNBItem.CREATOR; a null list written by writeTypedList comes
        // back as null.
        this.items = in.createTypedArrayList(FNBItem.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.categoryName);
        dest.writeTypedList(this.items);
    }

    /**
     * Android's Parcelable contract needs this CREATOR to rebuild categories and category arrays
     * from a Parcel.
     */
    public static final Parcelable.Creator<FNBCategory> CREATOR = new Parcelable.Creator<FNBCategory>() {
        @Override
        public FNBCategory createFromParcel(Parcel source) {
            return new FNBCategory(source);
        }

        @Override
        public FNBCategory[] newArray(int size) {
            return new FNBCategory[size];
        }
    };
}
