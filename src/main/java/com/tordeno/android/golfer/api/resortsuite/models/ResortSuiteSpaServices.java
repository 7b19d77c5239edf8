/*
 * Gson model of a spa's treatment list. services is null when the reply omits the key.
 */
package com.tordeno.android.golfer.api.resortsuite.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply to GET .../spas/{id}/services.
 */
public class ResortSuiteSpaServices {
    @SerializedName("services")
    public ArrayList<ResortSuiteSpaService> services;
}
