/*
 * Gson target for the login reply. Each field takes the JSON key named in its annotation, and
 * invitation_code is mapped into invitationCode.
 */
package com.tordeno.android.golfer.entities;

import com.google.gson.annotations.SerializedName;

/** The signed-in golfer as the login answers it. */
public class Golfer {
    @SerializedName("client_id") public String client_id;
    @SerializedName("golfer_id") public String golfer_id;
    @SerializedName("salt") public String salt;
    @SerializedName("group_list") public String group_list;
    @SerializedName("invitation_code") public String invitationCode;
    @SerializedName("organization_code") public String organization_code;
}
