package com.selbevia.origo.provisioning.data.response;

import com.google.gson.annotations.SerializedName;

/** Header of a provisioning answer: its sub-status says how the setup went on the server. */
public class ResponseHeader {
    @SerializedName("subStatusCode")
    private String subStatusCode;

    public String getSubStatusCode() {
        return subStatusCode;
    }
}
