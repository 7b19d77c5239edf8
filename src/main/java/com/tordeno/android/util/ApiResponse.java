package com.tordeno.android.util;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/** The plain answer of the app's API: success or an error status and message. */
public class ApiResponse {
    @SerializedName("success") public boolean success;
    @SerializedName("status") public String status;
    @SerializedName("message") public String message;
    @SerializedName("id") public int id;
    @SerializedName("action") public String action;
    @SerializedName("redirect_config") public HashMap<String, String> redirectConfig;
}
