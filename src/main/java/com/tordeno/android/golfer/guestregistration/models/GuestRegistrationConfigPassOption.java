/*
 * One picker choice: the name labels the spinner row, and the value is what is stored and matched
 * against saved values.
 */
package com.tordeno.android.golfer.guestregistration.models;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * One choice of a picker config field.
 */
public class GuestRegistrationConfigPassOption {
    @SerializedName("name")
    public String name;

    @SerializedName("value")
    public String value;

    /**
     * ArrayAdapter shows each option's toString, so a null name shows as a blank row.
     */
    @NonNull
    @Override
    public String toString() {
        return name != null ? name : "";
    }
}
