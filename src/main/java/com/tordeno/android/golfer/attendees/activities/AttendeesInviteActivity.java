/*
 * Reads an AttendeeInviteConfig from the starting intent, shows AttendeesInviteFragment built from
 * it, and turns the fragment's partySelected callback into a RESULT_OK result that closes the
 * screen. The fragment is tagged so that a recreated activity finds the existing one instead of
 * adding another, and it is then re-pointed at the new activity as its listener.
 */
package com.tordeno.android.golfer.attendees.activities;

import android.content.Intent;
import android.os.Bundle;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.attendees.fragments.AttendeesInviteFragment;
import com.tordeno.android.golfer.attendees.model.Attendee;
import com.tordeno.android.golfer.attendees.model.AttendeeInviteConfig;
import com.tordeno.android.widget.ProgressDialogActivity;

import java.util.ArrayList;

/**
 * Hosts AttendeesInviteFragment for a screen that starts it for a result: the config comes in
 * under "act_config_key" and the chosen party goes back under "attendees_key".
 */
public class AttendeesInviteActivity extends ProgressDialogActivity implements AttendeesInviteFragment.Listener {
    public static final String CONFIG_KEY = "act_config_key";
    public static final String ATTENDEES_KEY = "attendees_key";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendees_invite);
        AttendeeInviteConfig config = getIntent().getParcelableExtra(CONFIG_KEY);
        // After recreation the fragment manager already holds the fragment under this tag; adding
        // it again would stack a second copy in the container.
        AttendeesInviteFragment fragment = (AttendeesInviteFragment) getSupportFragmentManager().findFragmentByTag("attendees_invite");
        if (fragment == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.attendees_invite_container, AttendeesInviteFragment.newInstance(config, this), "attendees_invite")
                    .commit();
        } else {
            fragment.setListener(this);
        }
    }

    @Override
    public void partySelected(int maxPartySize, ArrayList<Attendee> attendees) {
        Intent data = new Intent();
        // Only the attendee list goes into the result intent.
        data.putParcelableArrayListExtra(ATTENDEES_KEY, attendees);
        setResult(RESULT_OK, data);
        finish();
    }
}
