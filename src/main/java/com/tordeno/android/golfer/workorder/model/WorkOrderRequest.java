package com.tordeno.android.golfer.workorder.model;

import com.google.gson.annotations.SerializedName;

/**
 * A new work order as the member enters it.
 */
public class WorkOrderRequest {
    @SerializedName("title") public String title;
    @SerializedName("details") public String details;

    public WorkOrderRequest(String title, String details) {
        this.title = title;
        this.details = details;
    }
}
