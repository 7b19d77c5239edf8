package com.selbevia.origo.network.crypto;

import com.google.gson.annotations.SerializedName;

/** The status the provider API answers an accepted (202) request with, read with Gson. */
public class ProvisioningStatus {
    @SerializedName("statusCode")
    private int statusCode;

    public int statusCode() {
        return statusCode;
    }
}
