/*
 * Gson body for the push token update. The given token goes under "device_token", and "platform"
 * is preset to "android" for every request.
 */
package com.tordeno.android.golfer.entities;

import com.google.gson.annotations.SerializedName;

/** Body of the device push token update. */
public class DevicePushTokenUpdateRequest {
    @SerializedName("device_token") public String deviceToken;
    @SerializedName("platform") public String platform = "android";

    public DevicePushTokenUpdateRequest(String deviceToken) {
        this.deviceToken = deviceToken;
    }
}
