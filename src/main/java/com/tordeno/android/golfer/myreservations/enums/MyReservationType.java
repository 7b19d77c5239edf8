/*
 * Maps each reservation type to the lowercase string that identifies it and back again, and gives
 * a short label for some types. valueFromString scans the constants in declaration order with a
 * case-insensitive match and falls back to UNKNOWN, while getDisplayString groups related
 * constants under one shared label and leaves the rest empty.
 */
package com.tordeno.android.golfer.myreservations.enums;

/**
 * This enum defines the reservation types, each mapped to the string that identifies it.
 */
public enum MyReservationType {
    ACTIVITY("activities"),
    ACTIVITY_WAITLIST("activities_waitlist"),
    ACTIVITY_PARTY_MEMBER("activities_party_member"),
    ACTIVITY_WAITLIST_PARTY_MEMBER("activities_waitlist_party_member"),
    CONCIERGE_RESERVATIONS("concierge_reservations"),
    CONCIERGE_RESERVATION_PARTY_MEMBERS("concierge_reservation_party_members"),
    NEWSFEED("newsfeed"),
    NEWSFEED_WAITLIST("newsfeed_waitlist"),
    NEWSFEED_PARTY_MEMBER("newsfeed_party_member"),
    NEWSFEED_WAITLIST_PARTY_MEMBER("newsfeed_waitlist_party_member"),
    DINING_RESERVATION("sevenrooms"),
    FNB("fnb"),
    BEACH_CLUB_RESERVATION("reservations"),
    GUEST_PERMANENT("guests_permanent"),
    GUEST_TEMPORARY_ACTIVE("guests_temporary_active"),
    GUEST_TEMPORARY_FUTURE("guests_temporary_future"),
    AMENITY("amenities"),
    AMENITY_PARTY_MEMBER("amenities_party_member"),
    RESORT_SUITE("resortsuite"),
    UNKNOWN("unknown");

    /**
     * Set once by the constructor; stringValue returns it unchanged and valueFromString compares
     * against it, so two constants sharing a string would leave only the earlier one reachable by
     * lookup.
     */
    private String typeString;

    MyReservationType(String typeString) {
        this.typeString = typeString;
    }

    public String stringValue() {
        return typeString;
    }


    /**
     * This method returns the display name for the {@link MyReservationType} enum.
     */
    public String getDisplayString() {
        // Stays empty for every constant not given a label below, such as
        // ACTIVITY_WAITLIST_PARTY_MEMBER, NEWSFEED_WAITLIST_PARTY_MEMBER, FNB, both concierge
        // types and UNKNOWN.
        String displayString = "";

        switch (this) {
            case ACTIVITY:
            case ACTIVITY_WAITLIST:
            case ACTIVITY_PARTY_MEMBER:
                displayString = "Activity";
                break;
            case NEWSFEED:
            case NEWSFEED_WAITLIST:
            case NEWSFEED_PARTY_MEMBER:
                displayString = "Newsfeed";
                break;
            // Both concierge types break without assigning a label, so they return the empty
            // string.
            case CONCIERGE_RESERVATIONS:
            case CONCIERGE_RESERVATION_PARTY_MEMBERS:
                break;
            case DINING_RESERVATION:
                displayString = "Dining";
                break;
            case BEACH_CLUB_RESERVATION:
                displayString = "Beach";
                break;
            case GUEST_PERMANENT:
            case GUEST_TEMPORARY_ACTIVE:
            case GUEST_TEMPORARY_FUTURE:
                displayString = "Guest";
                break;
            case AMENITY:
            case AMENITY_PARTY_MEMBER:
                displayString = "Amenity";
                break;
            case RESORT_SUITE:
                displayString = "Spa Bookings";
                break;
            case UNKNOWN: // fallback
            default:
                break;
        }

        return displayString;
    }

    /**
     * This method converts a provided string into its corresponding {@link MyReservationType}. If no matching
     * type is found for the given string, the {@link MyReservationType#UNKNOWN} type is returned.
     */
    public static MyReservationType valueFromString(String typeString) {
        MyReservationType[] types = MyReservationType.values();
        for (MyReservationType type : types) {
            // equalsIgnoreCase returns false for null, so a null input falls through to UNKNOWN;
            // for example "SevenRooms" matches DINING_RESERVATION, while "fnb " with a trailing
            // space matches nothing.
            if (type.stringValue().equalsIgnoreCase(typeString)) {
                return type;
            }
        }

        return MyReservationType.UNKNOWN;
    }
}
