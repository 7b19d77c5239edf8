package com.tordeno.android.golfer.entities;

import com.google.gson.annotations.SerializedName;

/** A tag: its name and the name shown for it. */
public class TagObject {
    @SerializedName("tag_name") public String tagName;
    @SerializedName("display_name") public String displayName;
}
