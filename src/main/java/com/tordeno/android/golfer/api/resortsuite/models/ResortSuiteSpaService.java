/*
 * Gson model of one spa treatment. duration is a number, while price is kept as the text the
 * server sends.
 */
package com.tordeno.android.golfer.api.resortsuite.models;

import com.google.gson.annotations.SerializedName;



/**
 * A bookable spa treatment.
 */
public class ResortSuiteSpaService {
    @SerializedName("spa_item_id")
    public String spaItemId;

    @SerializedName("name")
    public String name;

    @SerializedName("duration")
    public int duration;

    @SerializedName("price")
    public String price;
}
