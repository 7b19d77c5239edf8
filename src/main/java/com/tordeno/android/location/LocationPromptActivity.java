/*
 * Full-screen prompt without an action bar that lets the user continue or open the system location
 * settings; both buttons finish the activity, and open starts it from any non-null context.
 */
package com.tordeno.android.location;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.tordeno.android.golfer.R;
import com.tordeno.android.widget.ProgressDialogActivity;

public class LocationPromptActivity extends ProgressDialogActivity {

    private static final String TAG = "LocationPromptActivity";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_member_directory_prompt);

        if (getSupportActionBar() != null)
            getSupportActionBar().hide();

        if (getActionBar() != null)
            getActionBar().hide();

        ((Button) findViewById(R.id.btnContinue)).setOnClickListener(v -> finish());

        ((Button) findViewById(R.id.settings_button)).setOnClickListener(v -> {
            // Opens the device location settings and closes this prompt, so coming back from
            // settings does not show it again.
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(intent);
            finish();
        });
    }

    public static void open(Context context) {
        if (context == null)
            return;
        Intent intent = new Intent(context, LocationPromptActivity.class);
        context.startActivity(intent);
    }

}
