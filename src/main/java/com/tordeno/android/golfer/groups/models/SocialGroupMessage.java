package com.tordeno.android.golfer.groups.models;

import com.google.gson.annotations.SerializedName;

/**
 * One message in a social group's chat.
 */
public class SocialGroupMessage {
    @SerializedName("sender_first_name") public String senderFirstName;
    @SerializedName("body") public String body;
    @SerializedName("created_at_local") public String createdAtLocal;
}
