/*
 * Gson model of a social group with the member's status in it, mapping the server's snake_case
 * keys. isInvite reads the status, and GroupListActivity uses it to sort groups into sections and
 * to pick the screen a group opens.
 */
package com.tordeno.android.golfer.groups.models;

import com.google.gson.annotations.SerializedName;

/**
 * A social group the member belongs to or is invited to.
 */
public class SocialGroup {
    @SerializedName("social_group_id") public int socialGroupId;
    @SerializedName("group_name") public String groupName;
    @SerializedName("avatar_url") public String avatarUrl;
    @SerializedName("is_muted") public boolean isMuted;
    @SerializedName("unread_count") public int unreadCount;
    @SerializedName("last_message_body") public String lastMessageBody;
    @SerializedName("last_message_sender_first_name") public String lastMessageSenderFirstName;
    @SerializedName("last_updated_local") public String lastUpdatedLocal;
    @SerializedName("invited_at_local") public String invitedAtLocal;
    @SerializedName("joined_at_local") public String joinedAtLocal;
    @SerializedName("member_count") public int memberCount;
    @SerializedName("status") public String status;
    @SerializedName("ad_hoc") public boolean adHoc;

    /**
     * Case-insensitive, so "INVITED" counts as an invitation; a null status gives false.
     */
    public boolean isInvite() {
        return "invited".equalsIgnoreCase(status);
    }

    public boolean isAdHoc() {
        return adHoc;
    }
}
