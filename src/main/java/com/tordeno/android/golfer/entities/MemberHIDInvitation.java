package com.tordeno.android.golfer.entities;

import com.google.gson.annotations.SerializedName;

/** The member's HID mobile access invitation code. */
public class MemberHIDInvitation {
    @SerializedName("invitation_code") public String invitationCode;
}
