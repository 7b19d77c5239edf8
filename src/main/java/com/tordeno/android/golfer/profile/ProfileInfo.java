/*
 * Gson model whose public fields map one to one onto the JSON names in their annotations.
 */
package com.tordeno.android.golfer.profile;

import com.google.gson.annotations.SerializedName;

/**
 * The member's profile as GET/PUT golfers/{memberId}/profile and POST golfers carry it.
 */
public class ProfileInfo {
    @SerializedName("client_id") public String clientId;
    @SerializedName("first_name") public String firstName;
    @SerializedName("last_name") public String lastName;
    @SerializedName("email") public String email;
    @SerializedName("phone") public String phone;
    /**
     * "in_directory" matches DirectorySettings, but the share flags here carry a "directory_"
     * prefix in their JSON names.
     */
    @SerializedName("in_directory") public boolean inDirectory;
    @SerializedName("directory_share_email") public boolean directoryShareEmail;
    @SerializedName("directory_share_phone") public boolean directorySharePhone;
    /**
     * When the JSON leaves these out, the ints stay 0 and the booleans false, so a missing value
     * reads like an explicit zero or false.
     */
    @SerializedName("device_type_id") public int deviceTypeId;
    @SerializedName("handicap") public int handicap;
    @SerializedName("needs_profile_save") public boolean needsProfileSave;
    @SerializedName("updated_password") public String updatedPassword;
    @SerializedName("device_identifier") public String deviceIdentifier;
    @SerializedName("group_list") public String groupList;
    @SerializedName("organization_code") public String organizationCode;
    /**
     * From here on the JSON names are camelCase, unlike the snake_case names above.
     */
    @SerializedName("invitationCode") public String invitationCode;
    @SerializedName("memberNumber") public String memberNumber;
    @SerializedName("externalId") public String externalId;
    @SerializedName("externalId2") public String externalId2;
}
