package com.tordeno.android.golfer.profile;

/**
 * What ProfileActivity shows and saves. Passed as a Serializable extra under
 * ProfileActivity.PROFILE_VIEW_MODE_KEY. Edit modes update the signed-in member; the others
 * create a new member.
 */
public enum ProfileViewMode {
    CREATE_ACCOUNT(false),
    SHARE_CLUB_LOGIN(false),
    CHANGE_PASSWORD(true),
    PROFILE_UPDATE(true),
    DIRECTORY_SETTING(true),
    DIRECTORY_SETTINGS_DETAILS(true),
    FORCE_CHANGE_PASSWORD(true);

    private final boolean editMode;

    ProfileViewMode(boolean editMode) {
        this.editMode = editMode;
    }

    public boolean isEditMode() {
        return editMode;
    }
}
