package com.tordeno.android.golfer.api.resortsuite.models;

import com.google.gson.annotations.SerializedName;



/**
 * Body of a spa booking: the session and the chosen day and time.
 */
public class ResortSuiteSpaBookingRequest {
    @SerializedName("web_folio_id")
    public String webFolioId;

    @SerializedName("session_id")
    public String sessionId;

    @SerializedName("date")
    public String date;

    @SerializedName("time")
    public String time;

    public ResortSuiteSpaBookingRequest(String webFolioId, String sessionId, String date, String time) {
        this.webFolioId = webFolioId;
        this.sessionId = sessionId;
        this.date = date;
        this.time = time;
    }
}
