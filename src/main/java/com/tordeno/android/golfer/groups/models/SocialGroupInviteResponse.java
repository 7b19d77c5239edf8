/*
 * Body sent to respondToInvite; accept says whether the invitation is taken.
 */
package com.tordeno.android.golfer.groups.models;

import com.google.gson.annotations.SerializedName;

public class SocialGroupInviteResponse {
    @SerializedName("accept") public boolean accept;
}
