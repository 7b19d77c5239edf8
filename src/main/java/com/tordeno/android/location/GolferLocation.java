/*
 * Request body for a location report, mapped by Gson names; entry is sent under reportType, and
 * the boxed coordinates may stay null.
 */
package com.tordeno.android.location;

import com.google.gson.annotations.SerializedName;

public class GolferLocation {

    @SerializedName("id")
    public String locationId;

    @SerializedName("code")
    public String code;

    @SerializedName("reportType")
    public boolean entry;

    @SerializedName("latitude")
    public Double latitude;

    @SerializedName("longitude")
    public Double longitude;

    @SerializedName("accuracy")
    public Double accuracy;

}
