/*
 * JSON body of a room search. ResortSuiteRepository fills it with the stored setup, arrival and
 * departure dates formatted yyyy-MM-dd, and the adult and child counts.
 * ResortSuiteBookHotelRoomRequest extends it, so these fields also go into every booking body.
 */
package com.tordeno.android.golfer.api.resortsuite.models;

import com.google.gson.annotations.SerializedName;



/**
 * Body of POST .../pms/hotel/rooms: the stay (dates "yyyy-MM-dd") and guests.
 */
public class ResortSuiteHotelRoomsRequest {
    @SerializedName("setup")
    public String setup;

    @SerializedName("arrival_date")
    public String arrivalDate;

    @SerializedName("departure_date")
    public String departureDate;

    @SerializedName("adults")
    public int adults;

    @SerializedName("children")
    public int children;

    public ResortSuiteHotelRoomsRequest(String setup, String arrivalDate, String departureDate, int adults, int children) {
        this.setup = setup;
        this.arrivalDate = arrivalDate;
        this.departureDate = departureDate;
        this.adults = adults;
        this.children = children;
    }
}
