/*
 * Holds an amenity's configuration as deserialized by Gson, with each public field filled from the
 * JSON key in its @SerializedName annotation rather than from the field name. The class has no
 * behavior of its own. Callers read the flags, limits, booking paths and filter attributes
 * directly.
 */
package com.tordeno.android.golfer.amenities.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Amenity {

    @SerializedName("amenityEnableAdvancedSearch")
    public boolean advancedSearchEnabled;

    @SerializedName("amenityBookingViewMode")
    public BookingViewMode bookingViewMode;

    @SerializedName("amenityCancelationPolicy")
    public String amenityCancelationPolicy;

    @SerializedName("amenityDisableMemberRegistration")
    public boolean disableMemberRegistration;

    @SerializedName("amenityEnableCanvas")
    public boolean canvasEnabled;

    @SerializedName("amenityEnableFaces")
    public boolean facesEnabled;

    @SerializedName("defaultParticipantImageUrl")
    public String defaultParticipantImageUrl;

    @SerializedName("amenityId")
    public String amenityId;

    @SerializedName("amenityLogoUrl")
    public String logoURL;

    @SerializedName("amenityName")
    public String name;

    @SerializedName("amenityScheduleStartTimeIncrement")
    public int startTimeIncrement;

    @SerializedName("registrationConfigurationMaxCapacity")
    public int slotMaxCapacity;

    @SerializedName("maxConcurrentBookings")
    public int maxConcurrentBookings;

    @SerializedName("clientTimezone")
    public String clientTimezone;

    /**
     * Gson leaves both lists null when their key is absent from the JSON, so callers should check
     * them before iterating.
     */
    @SerializedName("bookingPaths")
    public ArrayList<AmenityBookingPath> bookingPaths;

    @SerializedName("attributes")
    public ArrayList<AmenityFilterAttribute> attributes;

    @SerializedName("initialComponentId")
    public int initialComponentId;

    /**
     * Gson matches the JSON strings "multiday" and "focused" to these constants through their
     * annotations, not through the constant names.
     */
    public enum BookingViewMode {
        @SerializedName("multiday")
        MULTI_DAY,
        @SerializedName("focused")
        FOCUSED
    }
}
