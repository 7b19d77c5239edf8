package com.tordeno.android.golfer.myreservations.models;

import com.google.gson.annotations.SerializedName;

/**
 * Body of an action on one reservation (cancel, check in, party size): the action, the
 * reservation's ids and an optional parameter.
 */
public class MyReservationRequest {
    @SerializedName("action")
    public String action;

    @SerializedName("type")
    public String type;

    @SerializedName("id")
    public String id;

    @SerializedName("secondary_id")
    public String secondaryId;

    @SerializedName("param")
    public String param;

    public MyReservationRequest(String action, MyReservation reservation, String param) {
        this.action = action;
        this.type = reservation.type;
        this.id = reservation.id;
        this.secondaryId = reservation.secondaryId;
        this.param = param;
    }

    /**
     * Texts the server gives for the outcome of an action.
     */
    public static class ActionFeedbackViewConfig {
        @SerializedName("success_title")
        public String successTitle;

        @SerializedName("success_message")
        public String successMessage;

        @SerializedName("button_title")
        public String buttonTitle;

        @SerializedName("error_title")
        public String errorTitle;

        @SerializedName("error_message")
        public String errorMessage;
    }
}
