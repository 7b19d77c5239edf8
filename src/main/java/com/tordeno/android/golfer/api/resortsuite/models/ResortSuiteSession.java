package com.tordeno.android.golfer.api.resortsuite.models;

import com.google.gson.annotations.SerializedName;



/**
 * A resort suite booking session: the web folio and session ids the spa calls need.
 */
public class ResortSuiteSession {
    @SerializedName("web_folio_id")
    public String webFolioId;

    @SerializedName("session_id")
    public String sessionId;
}
