/*
 * Holds one choice within an option group: its id, display name and price adjustment, plus
 * selection and list-position state. The copy constructor and the Parcel carry only id, name,
 * adjustment and selected, so modifierPosition and isLastOption take their defaults on copies.
 */
package com.tordeno.android.golfer.fnb.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Does not override equals, so list lookups such as indexOf and remove match only the same object.
 */
public class FNBItemModifierOption implements Parcelable {
    @SerializedName("id")
    public String optionId;

    @SerializedName("name")
    public String optionName;

    /**
     * Read from the JSON key price; stays 0 when absent in parsed optionValues or JSON decoded
     * through the no-argument constructor.
     */
    @SerializedName("price")
    public double priceAdjustment = 0;

    public int modifierPosition;

    public boolean selected;
    public boolean isLastOption;

    public FNBItemModifierOption(FNBItemModifierOption option) {
        optionId = option.optionId;
        optionName = option.optionName;
        priceAdjustment = option.priceAdjustment;
        selected = option.selected;
    }

    public FNBItemModifierOption() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.optionId);
        dest.writeString(this.optionName);
        dest.writeDouble(this.priceAdjustment);
        // selected travels as one byte and is read back with != 0, in the same order as written.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    protected FNBItemModifierOption(Parcel in) {
        this.optionId = in.readString();
        this.optionName = in.readString();
        this.priceAdjustment = in.readDouble();
        this.selected = in.readByte() != 0;
    }

    public static final Creator<FNBItemModifierOption> CREATOR = new Creator<FNBItemModifierOption>() {
        @Override
        public FNBItemModifierOption createFromParcel(Parcel source) {
            return new FNBItemModifierOption(source);
        }

        @Override
        public FNBItemModifierOption[] newArray(int size) {
            return new FNBItemModifierOption[size];
        }
    };
}
