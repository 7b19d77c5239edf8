/*
 * Room search reply. A missing rooms key leaves the field null, and ResortSuiteRepository maps
 * that to an empty list.
 */
package com.tordeno.android.golfer.api.resortsuite.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply to POST .../pms/hotel/rooms.
 */
public class ResortSuiteHotelRooms {
    @SerializedName("rooms")
    public ArrayList<ResortSuiteHotelRoom> rooms;
}
