/*
 * Holds one past order as decoded by Gson from the JSON keys in each @SerializedName, with its
 * ordered lines and each line's chosen option groups as nested types. All three types are
 * Parcelable so an order can be passed between Android components. Each writeToParcel writes
 * fields in a fixed order, and the matching Parcel constructor reads them back in exactly that
 * order. Nested lists are written with writeTypedList and rebuilt through the nested type's
 * CREATOR. Money amounts are kept as strings, not numbers.
 */
package com.tordeno.android.golfer.fnb.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class FNBHistoricalOrder implements Parcelable {
    @SerializedName("orderId")
    public String orderId;

    @SerializedName("clientId")
    public String clientId;

    @SerializedName("clientMenuId")
    public String clientMenuId;

    /**
     * An int, carried with writeInt; placedAtFormatted holds the display text separately, so the
     * two are never derived from each other here.
     */
    @SerializedName("placedAt")
    public int placedAt;

    @SerializedName("placedAtFormatted")
    public String placedAtFormatted;

    @SerializedName("subtotal")
    public String subtotal;

    @SerializedName("tax")
    public String tax;

    @SerializedName("service")
    public String service;

    @SerializedName("gratuity")
    public String gratuity;

    @SerializedName("total")
    public String total;

    @SerializedName("deliveryOption")
    public String deliveryOption;

    @SerializedName("specialInstructions")
    public String specialInstructions;

    /**
     * Written with writeTypedList, so a null list is written as a marker and read back as null
     * rather than as an empty list.
     */
    @SerializedName("items")
    public List<FNBHistoricalOrderItem> items;


    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel data carries no field names, so the constructor below must read in this same
     * sequence, which differs from declaration order; a mismatch would shift every later value
     * into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.placedAtFormatted);
        dest.writeString(this.specialInstructions);
        dest.writeString(this.deliveryOption);
        dest.writeString(this.total);
        dest.writeString(this.gratuity);
        dest.writeString(this.service);
        dest.writeString(this.tax);
        dest.writeString(this.subtotal);
        dest.writeInt(this.placedAt);
        dest.writeString(this.clientMenuId);
        dest.writeString(this.clientId);
        dest.writeString(this.orderId);
        dest.writeTypedList(this.items);
    }

    /**
     * This is the class's only constructor, so instances decoded by Gson are allocated without
     * calling any constructor; this one is reached only through CREATOR.
     */
    protected FNBHistoricalOrder(Parcel in) {
        this.placedAtFormatted = in.readString();
        this.specialInstructions = in.readString();
        this.deliveryOption = in.readString();
        this.total = in.readString();
        this.gratuity = in.readString();
        this.service = in.readString();
        this.tax = in.readString();
        this.subtotal = in.readString();
        this.placedAt = in.readInt();
        this.clientMenuId = in.readString();
        this.clientId = in.readString();
        this.orderId = in.readString();
        // Must stay the last read because writeTypedList is the last write; each item is rebuilt
        // through FNBHistoricalOrderItem.CREATOR.
        this.items = in.createTypedArrayList(FNBHistoricalOrderItem.CREATOR);
    }

    /**
     * Lets Parcel and Android components recreate single orders and arrays of orders.
     */
    public static final Creator<FNBHistoricalOrder> CREATOR = new Creator<FNBHistoricalOrder>() {
        public FNBHistoricalOrder createFromParcel(Parcel source) {
            return new FNBHistoricalOrder(source);
        }

        public FNBHistoricalOrder[] newArray(int size) {
            return new FNBHistoricalOrder[size];
        }
    };

    /**
     * One ordered line: name, price string, quantity, an optional image with its pixel size, and
     * the option groups chosen. FNBItem.copyFromHistoricalItem uses name to find the menu item,
     * then applies quantity, specialInstructions, the image and options.
     */
    public static class FNBHistoricalOrderItem implements Parcelable {
        @SerializedName("orderItemId")
        public String orderItemId;

        @SerializedName("name")
        public String name;

        @SerializedName("price")
        public String price;

        @SerializedName("quantity")
        public int quantity;

        @SerializedName("specialInstructions")
        public String specialInstructions;

        @SerializedName("itemImageUrl")
        public String itemImageUrl;

        @SerializedName("itemImageHeightPixels")
        public int itemImageHeightPixels;

        @SerializedName("itemImageWidthPixels")
        public int itemImageWidthPixels;

        @SerializedName("options")
        public List<FNBHistoricalOrderItemModifier> options;

        /**
         * Not written to the Parcel, so an item read back from one has it false.
         */
        public boolean isLastOption;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * This order is independent of the outer class's; the constructor below mirrors it field
         * by field, with options last.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.specialInstructions);
            dest.writeString(this.price);
            dest.writeString(this.name);
            dest.writeInt(this.quantity);
            dest.writeString(this.orderItemId);
            dest.writeString(this.itemImageUrl);
            dest.writeInt(this.itemImageHeightPixels);
            dest.writeInt(this.itemImageWidthPixels);
            dest.writeTypedList(this.options);
        }

        protected FNBHistoricalOrderItem(Parcel in) {
            this.specialInstructions = in.readString();
            this.price = in.readString();
            this.name = in.readString();
            this.quantity = in.readInt();
            this.orderItemId = in.readString();
            this.itemImageUrl = in.readString();
            this.itemImageHeightPixels = in.readInt();
            this.itemImageWidthPixels = in.readInt();
            this.options = in.createTypedArrayList(FNBHistoricalOrderItemModifier.CREATOR);
        }

        public static final Parcelable.Creator<FNBHistoricalOrderItem> CREATOR = new Parcelable.Creator<FNBHistoricalOrderItem>() {
            @Override
            public FNBHistoricalOrderItem createFromParcel(Parcel source) {
                return new FNBHistoricalOrderItem(source);
            }

            @Override
            public FNBHistoricalOrderItem[] newArray(int size) {
                return new FNBHistoricalOrderItem[size];
            }
        };
    }

    /**
     * One option group of an ordered line: the group name and the option names chosen.
     * copyFromHistoricalItem matches both by name, not by id.
     */
    public static class FNBHistoricalOrderItemModifier implements Parcelable {
        @SerializedName("selections")
        public ArrayList<String> selections;

        @SerializedName("name")
        public String name;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeStringList pairs with createStringArrayList below, so selections comes back as
            // a new ArrayList, or as null if it was null.
            dest.writeStringList(this.selections);
            dest.writeString(this.name);
        }

        protected FNBHistoricalOrderItemModifier(Parcel in) {
            this.selections = in.createStringArrayList();
            this.name = in.readString();
        }

        public static final Parcelable.Creator<FNBHistoricalOrderItemModifier> CREATOR = new Parcelable.Creator<FNBHistoricalOrderItemModifier>() {
            @Override
            public FNBHistoricalOrderItemModifier createFromParcel(Parcel source) {
                return new FNBHistoricalOrderItemModifier(source);
            }

            @Override
            public FNBHistoricalOrderItemModifier[] newArray(int size) {
                return new FNBHistoricalOrderItemModifier[size];
            }
        };
    }

}
