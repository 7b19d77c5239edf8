/*
 * A work order as Gson reads it from the work order endpoints. The status string maps to a Status
 * constant through its serialized name, such as "on_hold" to ON_HOLD, and getStatusString turns
 * that into the label "On Hold".
 */
package com.tordeno.android.golfer.workorder.model;

import com.google.gson.annotations.SerializedName;

/**
 * One work order of the member: number, title, status with its last update, notes and details.
 * expanded is the card's toggle state on screen.
 */
public class WorkOrder {
    public enum Status {
        @SerializedName("pending") PENDING("Pending"),
        @SerializedName("on_hold") ON_HOLD("On Hold"),
        @SerializedName("in_progress") IN_PROGRESS("In Progress"),
        @SerializedName("completed") COMPLETED("Completed"),
        @SerializedName("rejected") REJECTED("Rejected"),
        @SerializedName("canceled") CANCELED("Canceled"),
        @SerializedName("unknown") UNKNOWN("Unknown");

        private final String title;

        Status(String title) {
            this.title = title;
        }
    }

    @SerializedName("number") public String number;
    @SerializedName("title") public String title;
    /**
     * The UNKNOWN default stands when the reply has no status. An explicit null or an unrecognised
     * status string leaves null, which getStatusString also shows as "Unknown".
     */
    @SerializedName("status") public Status status = Status.UNKNOWN;
    @SerializedName("last_status_update_date") public String lastStatusUpdateDate;
    @SerializedName("status_notes") public String statusNotes;
    @SerializedName("details") public String details;
    public transient boolean expanded;

    public String getStatusString() {
        return status != null ? status.title : Status.UNKNOWN.title;
    }
}
