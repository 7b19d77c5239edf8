/*
 * One custom field a menu defines, read by Gson and Parcelable so it travels with the menu;
 * FNBOrder sends the menu's list of these fields with an order.
 */
package com.tordeno.android.golfer.fnb.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FNBMenuCustomField implements Parcelable {
    /**
     * Boxed, so an id missing from the JSON stays null rather than 0.
     */
    @SerializedName("id")
    public Integer id;

    @SerializedName("name")
    public String name;

    @SerializedName("placeholder")
    public String placeholder;

    @SerializedName("required")
    public boolean required;

    @SerializedName("value")
    public String value;

    public FNBMenuCustomField() {
    }

    protected FNBMenuCustomField(Parcel in) {
        // readValue and writeValue keep a null id. Reads must follow the order writeToParcel uses:
        // id, name, placeholder, required, value.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.placeholder = in.readString();
        // A Parcel has no boolean read here, so required is stored as a byte: 1 for true and 0 for
        // false.
        this.required = in.readByte() != 0;
        this.value = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeString(this.placeholder);
        dest.writeByte(this.required ? (byte) 1 : (byte) 0);
        dest.writeString(this.value);
    }

    public static final Parcelable.Creator<FNBMenuCustomField> CREATOR = new Parcelable.Creator<FNBMenuCustomField>() {
        @Override
        public FNBMenuCustomField createFromParcel(Parcel source) {
            return new FNBMenuCustomField(source);
        }

        @Override
        public FNBMenuCustomField[] newArray(int size) {
            return new FNBMenuCustomField[size];
        }
    };
}
