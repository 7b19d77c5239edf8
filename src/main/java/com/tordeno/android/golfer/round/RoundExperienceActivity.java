package com.tordeno.android.golfer.round;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tordeno.android.golfer.R;
import com.tordeno.android.util.Common;
import com.tordeno.android.widget.ProgressDialogActivity;

import java.util.ArrayList;

/**
 * The round in play (id "round_id"): food and beverage and messages sent from it carry the round;
 * "endround" asks before ending it.
 */
public class RoundExperienceActivity extends ProgressDialogActivity {
    private String roundId;

    public RoundExperienceActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launched_screen);
        roundId = getIntent().getStringExtra("round_id");
        ((TextView) findViewById(R.id.launched_screen_title)).setText(getIntent().getStringExtra("title"));
    }

    public String getRoundID() {
        return roundId;
    }

    /** data: menu code, unavailable message, custom message[, second menu name, code[, message]]. */
    public void launchFoodAndBeverage(ArrayList<String> data) {
        Bundle bundle = new Bundle();
        bundle.putString("menu_1_code", data.get(0));
        if (data.size() > 2) bundle.putString("custom_fb_message", data.get(2));
        com.tordeno.android.util.FBManager.getFB(bundle, this, false, null);
    }

    public void endRoundPrompt(View view) {
        Common.showAlertDialog(this, getString(R.string.prompt_confirm_header), getString(R.string.end_round_question),
                getString(R.string.prompt_confirm_button), getString(R.string.prompt_cancel_button), this::finish, null, null);
    }
}
