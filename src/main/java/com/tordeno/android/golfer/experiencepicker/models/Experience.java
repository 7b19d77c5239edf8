/*
 * Serializable so that a list of experiences can go through an Intent extra. Gson fills the id,
 * name, organization code and image URL.
 */
package com.tordeno.android.golfer.experiencepicker.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** An experience (organization) the member can switch into. */
public class Experience implements Serializable {
    @SerializedName("id") public int id;
    @SerializedName("name") public String name;
    @SerializedName("organization_code") public String organizationCode;
    @SerializedName("image_url") public String imageUrl;
}
