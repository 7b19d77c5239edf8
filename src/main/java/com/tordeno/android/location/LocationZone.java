/*
 * Location zone parsed from JSON that can build either a Play services geofence or a beacon
 * Region, and can travel between components as a Parcelable. Both builders name their result
 * locationId,code, the id GeofenceBroadcastReceiver splits back into its two parts.
 */
package com.tordeno.android.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.Geofence;
import com.google.gson.annotations.SerializedName;

import org.altbeacon.beacon.Identifier;
import org.altbeacon.beacon.Region;

public class LocationZone implements Parcelable {

    /**
     * Gson maps the lowercase JSON strings to these constants; POINT zones yield neither a
     * geofence nor a region.
     */
    public enum LocationZoneType {
        @SerializedName("region")
        REGION,
        @SerializedName("point")
        POINT,
        @SerializedName("onproperty")
        ON_PROPERTY,
        @SerializedName("beacon")
        BEACON
    }

    @SerializedName("locationId")
    public String locationId;

    @SerializedName("code")
    public String code;

    @SerializedName("type")
    public LocationZoneType type;

    @SerializedName("radius")
    public Float radius;

    @SerializedName("longitude")
    public Double longitude;

    @SerializedName("latitude")
    public Double latitude;

    /**
     * Primitive, so a missing JSON value becomes 0 rather than null; minor behaves the same.
     */
    @SerializedName("major")
    public int major;

    @SerializedName("minor")
    public int minor;

    @SerializedName("uuid")
    public String uuid;

    /**
     * Joins locationId and code in request ids; a code containing a comma is cut at it when the
     * receiver splits the id.
     */
    public static final String IDENTIFIER_SEPARATOR = ",";

    /**
     * Builds a never-expiring circular geofence with enter and exit transitions for REGION or
     * ON_PROPERTY zones that have code, coordinates and radius; otherwise returns null. locationId
     * "12" and code "GATE" give request id "12,GATE"; a null locationId is concatenated as the
     * text "null".
     */
    public Geofence geofence() {

        if ((type == LocationZoneType.REGION
                || type == LocationZoneType.ON_PROPERTY)
                && code != null && longitude != null && latitude != null && radius != null) {

            return new Geofence.Builder()
                    .setRequestId(locationId + IDENTIFIER_SEPARATOR + code)
                    .setCircularRegion(latitude, longitude, radius)
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER
                            | Geofence.GEOFENCE_TRANSITION_EXIT)
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .build();
        }
        else
            return null;
    }

    /**
     * Returns a beacon Region identified by uuid, major and minor for BEACON zones with uuid and
     * code; otherwise null.
     */
    public Region region() {

        if (type == LocationZoneType.BEACON
                && uuid != null && code != null) {

            return new Region(locationId + IDENTIFIER_SEPARATOR + code,
                    Identifier.parse(uuid),
                    Identifier.fromInt(major),
                    Identifier.fromInt(minor)
            );
        }
        else
            return null;
    }

    /**
     * Read order must match writeToParcel exactly.
     */
    protected LocationZone(Parcel in) {
        locationId = in.readString();
        String typeName = in.readString();
        // type travels as its enum name and comes back through valueOf, with null kept as null.
        type = typeName == null ? null : LocationZoneType.valueOf(typeName);
        code = in.readString();
        // readValue restores the boxed values written by writeValue, null included.
        radius = (Float) in.readValue(Float.class.getClassLoader());
        longitude = (Double) in.readValue(Double.class.getClassLoader());
        latitude = (Double) in.readValue(Double.class.getClassLoader());
        major = in.readInt();
        minor = in.readInt();
        uuid = in.readString();
    }

    public static final Creator<LocationZone> CREATOR = new Creator<LocationZone>() {
        @Override
        public LocationZone createFromParcel(Parcel in) {
            return new LocationZone(in);
        }

        @Override
        public LocationZone[] newArray(int size) {
            return new LocationZone[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(locationId);
        // Nullable fields go through writeString and writeValue, which both record null; major and
        // minor are primitives written directly.
        dest.writeString(type == null ? null : type.name());
        dest.writeString(code);
        dest.writeValue(radius);
        dest.writeValue(longitude);
        dest.writeValue(latitude);
        dest.writeInt(major);
        dest.writeInt(minor);
        dest.writeString(uuid);
    }

}
