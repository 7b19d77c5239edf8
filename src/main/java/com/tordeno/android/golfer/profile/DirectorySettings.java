/*
 * Three public booleans that Gson writes under the annotated names; MemberDirectoryPromptActivity
 * fills them from its switches.
 */
package com.tordeno.android.golfer.profile;

import com.google.gson.annotations.SerializedName;

/**
 * Body of PUT golfers/{memberId}/directorysettings.
 */
public class DirectorySettings {
    @SerializedName("in_directory") public boolean InDirectory;
    @SerializedName("share_email") public boolean shareEmail;
    @SerializedName("share_phone") public boolean sharePhone;
}
