package com.tordeno.android.golfer.sharemobilekey.data;

import com.google.gson.annotations.SerializedName;

/**
 * A mobile key a member shares with a guest; status is "pending" until the guest redeems it.
 */
public class SharedMobileKey {
    @SerializedName("id")
    public int id;
    @SerializedName("firstName")
    public String firstName;
    @SerializedName("lastName")
    public String lastName;
    @SerializedName("email")
    public String email;
    @SerializedName("customField")
    public String customField;
    @SerializedName("status")
    public String status;
    @SerializedName("message")
    public String message;
}
