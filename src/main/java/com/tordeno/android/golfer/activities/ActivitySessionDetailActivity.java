/*
 * Shows one booked activity session, decoded from JSON in the launching intent, and lets the
 * member manage it. onCreate reads the BookedSession and fills the toolbar and text views. It then
 * wires the manage button to ActivitySessionSignupActivity, passing the session and a
 * SessionSignup built from it, both as JSON. When that screen returns RESULT_OK, this screen
 * passes RESULT_OK back and closes, so the caller can reload its list.
 */
package com.tordeno.android.golfer.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.gson.Gson;
import com.tordeno.android.golfer.R;
import com.tordeno.android.widget.ProgressDialogActivity;
import com.tordeno.android.widget.ToolbarView;

/**
 * One booked session (JSON under "asd_booked_session"): what, when, where and the party. The
 * manage button opens the sign-up dialog, where the booking or waitlist spot can be cancelled.
 */
public class ActivitySessionDetailActivity extends ProgressDialogActivity implements ToolbarView.ToolbarViewListener {
    public static final String BOOKED_SESSION_KEY = "asd_booked_session";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_session_detail);
        // The extra must hold a BookedSession whose session is set, because every view below reads
        // from it.
        BookedSession booked = new Gson().fromJson(getIntent().getStringExtra(BOOKED_SESSION_KEY), BookedSession.class);
        ActivitySession session = booked.session;

        ToolbarView toolbarView = findViewById(R.id.asd_toolbar_view);
        toolbarView.setToolbarViewListener(this);
        toolbarView.setToolbarTitle(session.activityName);
        ((TextView) findViewById(R.id.asd_time_text_view)).setText(session.getStartDateTimeFormatted());
        ((TextView) findViewById(R.id.asd_resource_text_view)).setText(session.resourceName);
        ((TextView) findViewById(R.id.asd_party_text_view)).setText(booked.onWaitlist
                ? getString(R.string.activities_on_waitlist) : getString(R.string.activities_party_of, booked.partySize));
        ((TextView) findViewById(R.id.asd_description_text_view)).setText(session.activityDescription);

        // The launcher is registered here in onCreate because result launchers must be registered
        // before the activity starts. A cancelled or non-OK result leaves this screen open and
        // unchanged.
        ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        });
        Button manageButton = findViewById(R.id.asd_manage_button);
        manageButton.setOnClickListener(v -> {
            SessionSignup signup = new SessionSignup();
            signup.activityId = session.activityId;
            signup.activitySessionId = session.activitySessionId;
            // The party size comes from the booking, while both ids come from the session itself.
            signup.partySize = booked.partySize;
            Intent intent = new Intent(this, ActivitySessionSignupActivity.class);
            intent.putExtra(ActivitySessionSignupActivity.ASSU_ACTIVITY_SESSION, new Gson().toJson(session));
            intent.putExtra(ActivitySessionSignupActivity.ASSU_SESSION_SIGNUP, new Gson().toJson(signup));
            // Sends 3 for a waitlisted booking and 1 otherwise; the signup screen reads the value
            // under ASSU_REQUEST_CODE.
            intent.putExtra(ActivitySessionSignupActivity.ASSU_REQUEST_CODE, booked.onWaitlist ? 3 : 1);
            launcher.launch(intent);
        });
    }

    @Override
    public void leftOptionClicked() {
        // Closing returns no result, but the list screen still treats the return as a cue to
        // reload.
        finish();
    }

    @Override
    public void rightOptionClicked() {
    }
}
