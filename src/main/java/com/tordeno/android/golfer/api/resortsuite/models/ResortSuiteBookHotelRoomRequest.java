/*
 * JSON body for booking a room. It inherits the setup, stay dates and guest counts of the room
 * search and adds the chosen room type id and rate type. Gson also serializes the superclass
 * fields, so one flat object is sent.
 */
package com.tordeno.android.golfer.api.resortsuite.models;

import com.google.gson.annotations.SerializedName;



/**
 * Body of POST .../pms/booking/create: the stay and the chosen room type and rate.
 */
public class ResortSuiteBookHotelRoomRequest extends ResortSuiteHotelRoomsRequest {
    @SerializedName("pms_room_type_id")
    public String roomTypeId;

    @SerializedName("rate_type")
    public String rateType;

    public ResortSuiteBookHotelRoomRequest(String setup, String arrivalDate, String departureDate, int adults, int children,
                                           String roomTypeId, String rateType) {
        super(setup, arrivalDate, departureDate, adults, children);
        this.roomTypeId = roomTypeId;
        this.rateType = rateType;
    }
}
