/*
 * Carries the booker lookup reply from the availability screen to the summary screen as a
 * Parcelable. The outer object writes the flag as one byte, 1 or 0, then the nested Booker, and
 * reads them back in the same order. Booker in turn writes its id, then its tag strings. A reply
 * without a booker is parceled and restored as null, so the receiving side must check for it.
 */
package com.tordeno.android.golfer.diningreservation.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply to GET .../venuegroups/{venueGroupId}/golfers/{golferId}/booker: the golfer's booker
 * profile at the provider, if there is one, and whether one can be made without contact details.
 */
public class DiningReservationBookerResponse implements Parcelable {
    /**
     * Stays false when the field is missing from the JSON.
     */
    @SerializedName("canAutoCreateBooker")
    public boolean canAutoCreateBooker;

    @SerializedName("booker")
    public Booker booker;

    protected DiningReservationBookerResponse(Parcel in) {
        // Any nonzero byte reads as true; writeToParcel writes only 1 or 0.
        canAutoCreateBooker = in.readByte() != 0;
        // Booker's own class loader is passed so its CREATOR can be found when the parcel is read.
        booker = in.readParcelable(Booker.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (canAutoCreateBooker ? 1 : 0));
        dest.writeParcelable(booker, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DiningReservationBookerResponse> CREATOR = new Creator<DiningReservationBookerResponse>() {
        @Override
        public DiningReservationBookerResponse createFromParcel(Parcel in) {
            return new DiningReservationBookerResponse(in);
        }

        @Override
        public DiningReservationBookerResponse[] newArray(int size) {
            return new DiningReservationBookerResponse[size];
        }
    };

    public static class Booker implements Parcelable {
        @SerializedName("bookerId")
        public String bookerId;

        /**
         * Saved tags as compiled values "category:name".
         */
        @SerializedName("tags")
        public List<String> tags;

        protected Booker(Parcel in) {
            bookerId = in.readString();
            // A null tag list written by writeStringList comes back as null.
            tags = in.createStringArrayList();
        }

        /**
         * The names of the saved tags, without their category.
         */
        public ArrayList<String> parseDietaryRestrictionTags() {
            // Splits at the first colon only: diet:Vegan gives Vegan, a:b:c gives b:c, and a value
            // with no colon is kept whole. Tags of every category are included, and a null list
            // gives an empty result.
            ArrayList<String> names = new ArrayList<>();
            if (tags != null) {
                for (String tag : tags) {
                    int index = tag.indexOf(':');
                    names.add(index >= 0 ? tag.substring(index + 1) : tag);
                }
            }
            return names;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(bookerId);
            dest.writeStringList(tags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Booker> CREATOR = new Creator<Booker>() {
            @Override
            public Booker createFromParcel(Parcel in) {
                return new Booker(in);
            }

            @Override
            public Booker[] newArray(int size) {
                return new Booker[size];
            }
        };
    }
}
