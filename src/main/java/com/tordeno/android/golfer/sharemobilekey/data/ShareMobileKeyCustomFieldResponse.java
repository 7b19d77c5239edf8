package com.tordeno.android.golfer.sharemobilekey.data;

import com.google.gson.annotations.SerializedName;

/**
 * The client settings that name the share form's custom field; options is one comma-separated
 * string.
 */
public class ShareMobileKeyCustomFieldResponse {
    @SerializedName("smk_custom_field_title")
    public String title;
    @SerializedName("smk_custom_field_options")
    public String options;
}
