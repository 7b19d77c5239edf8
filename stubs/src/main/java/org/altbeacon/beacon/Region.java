/*
 * Stand-in for the AltBeacon Android Beacon Library (not served by the registry): a monitored
 * beacon region, a unique id plus up to three identifiers (UUID, major, minor), parcelable so it
 * can travel in an Intent.
 */
package org.altbeacon.beacon;

import android.os.Parcel;
import android.os.Parcelable;

public class Region implements Parcelable {
    private final String uniqueId;
    private final Identifier id1;
    private final Identifier id2;
    private final Identifier id3;

    /**
     * A null uniqueId is accepted here, unlike AltBeacon, whose constructor throws for it; equals
     * and hashCode then fail on such a region.
     */
    public Region(String uniqueId, Identifier id1, Identifier id2, Identifier id3) {
        this.uniqueId = uniqueId;
        this.id1 = id1;
        this.id2 = id2;
        this.id3 = id3;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Region && ((Region) other).uniqueId.equals(uniqueId);
    }

    @Override
    public int hashCode() {
        return uniqueId.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(uniqueId);
        out.writeString(id1 != null ? id1.toString() : null);
        out.writeString(id2 != null ? id2.toString() : null);
        out.writeString(id3 != null ? id3.toString() : null);
    }

    public static final Creator<Region> CREATOR = new Creator<Region>() {
        @Override
        public Region createFromParcel(Parcel in) {
            String uniqueId = in.readString();
            String id1 = in.readString();
            String id2 = in.readString();
            String id3 = in.readString();
            return new Region(uniqueId, id1 != null ? Identifier.parse(id1) : null,
                    id2 != null ? Identifier.parse(id2) : null, id3 != null ? Identifier.parse(id3) : null);
        }

        @Override
        public Region[] newArray(int size) {
            return new Region[size];
        }
    };
}
