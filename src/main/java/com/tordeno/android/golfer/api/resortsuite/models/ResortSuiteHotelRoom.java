/*
 * Holds one hotel room offer that Gson maps from resort-suite JSON and exposes through the
 * HotelRoom interface. The room's name and id come from the nested room type. Parcelling writes a
 * subset of the fields, and the room type follows a presence flag, so the reader can tell whether
 * it is there.
 */
package com.tordeno.android.golfer.api.resortsuite.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.tordeno.android.golfer.api.interfaces.hotelbookings.HotelRoom;

public class ResortSuiteHotelRoom implements Parcelable, HotelRoom {
    @SerializedName("pms_rate_desc")
    public String description;
    @SerializedName("pms_room_type")
    public ResortSuiteHotelRoomType roomType;
    @SerializedName("price")
    public String price;
    @SerializedName("venue_name")
    public String hotelName;
    @SerializedName("rate_type")
    public String rateType;

    @Override
    public String getPrice() {
        return price;
    }
    /**
     * getName and getId read through roomType, so they throw NullPointerException when the JSON
     * had no pms_room_type or when a parcel's flag was 0.
     */
    @Override
    public String getName() { return roomType.description; }
    @Override
    public String getDescription() { return description; }
    @Override
    public String getHotelName() { return hotelName; }
    @Override
    public String getId() { return roomType.id; }
    @Override
    public String getRate() { return rateType; }

    /**
     * Nested room type. The outer class's parcel code calls this class's constructor and
     * writeToParcel directly, so its strings sit inline in the outer parcel.
     */
    class ResortSuiteHotelRoomType implements Parcelable {
        @SerializedName("pms_room_type_desc")
        public String description;
        @SerializedName("pms_room_type_id")
        public String id;
        @SerializedName("pms_room_type_image")
        public String image;

        /**
         * The read order must match writeToParcel: description, then id, then image.
         */
        protected ResortSuiteHotelRoomType(Parcel in) {
            description = in.readString();
            id = in.readString();
            image = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(description);
            dest.writeString(id);
            dest.writeString(image);
        }

        public Creator<ResortSuiteHotelRoomType> CREATOR = new Creator<ResortSuiteHotelRoomType>() {
            @Override
            public ResortSuiteHotelRoomType createFromParcel(Parcel in) {
                return new ResortSuiteHotelRoomType(in);
            }

            @Override
            public ResortSuiteHotelRoomType[] newArray(int size) {
                return new ResortSuiteHotelRoomType[size];
            }
        };
    }

    /**
     * Price, hotelName and then roomType (when present) are read, in that order. Every other
     * field stays null after unparcelling.
     */
    protected ResortSuiteHotelRoom(Parcel in) {
        price = in.readString();
        hotelName = in.readString();
        // This is the flag written by writeToParcel: nonzero means the three room-type strings
        // follow, and 0 means roomType stays null.
        if (in.readInt() != 0) {
            roomType = new ResortSuiteHotelRoomType(in);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must mirror the constructor: price, hotelName, a 1/0 flag, then roomType's
        // strings. Reordering any of these shifts every later read.
        dest.writeString(price);
        dest.writeString(hotelName);
        dest.writeInt(roomType != null ? 1 : 0);
        if (roomType != null) {
            roomType.writeToParcel(dest, flags);
        }
    }

    public static final Creator<ResortSuiteHotelRoom> CREATOR = new Creator<ResortSuiteHotelRoom>() {
        @Override
        public ResortSuiteHotelRoom createFromParcel(Parcel in) {
            return new ResortSuiteHotelRoom(in);
        }

        @Override
        public ResortSuiteHotelRoom[] newArray(int size) {
            return new ResortSuiteHotelRoom[size];
        }
    };
}
