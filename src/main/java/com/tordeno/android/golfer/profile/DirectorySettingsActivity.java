/*
 * Adds the view mode extra to its own intent, then hands creation to ProfileActivity.
 */
package com.tordeno.android.golfer.profile;

import android.os.Bundle;

/**
 * The member directory settings screen: ProfileActivity in DIRECTORY_SETTING mode.
 */
public class DirectorySettingsActivity extends ProfileActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This is set before super.onCreate so the extra is already present when ProfileActivity's
        // onCreate runs, and a mode the launcher passed is kept.
        if (!getIntent().hasExtra(PROFILE_VIEW_MODE_KEY)) {
            getIntent().putExtra(PROFILE_VIEW_MODE_KEY, ProfileViewMode.DIRECTORY_SETTING);
        }
        super.onCreate(savedInstanceState);
    }
}
