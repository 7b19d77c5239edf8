/*
 * open() starts the prompt in a new task with a MemberDirectoryPromptOptions extra that presets
 * the three switches, and onCreate wires two buttons. Continue builds DirectorySettings from the
 * switches and PUTs it for the signed-in member. The screen closes only on a successful response;
 * otherwise it shows a toast and stays open. The settings button replaces this screen with
 * DirectorySettingsActivity without saving anything.
 */
package com.tordeno.android.golfer.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Switch;
import android.widget.Toast;

import com.tordeno.android.golfer.R;
import com.tordeno.android.util.ApiResponse;
import com.tordeno.android.util.Common;
import com.tordeno.android.widget.ProgressDialogActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks the member whether to be listed in the member directory, with the switches preset from
 * MemberDirectoryPromptOptions. Continue saves the choice; the settings button opens the full
 * directory settings.
 */
public class MemberDirectoryPromptActivity extends ProgressDialogActivity {
    public static final String OPTIONS_KEY = "member_directory_prompt_options";

    public static void open(Context context, MemberDirectoryPromptOptions options) {
        Intent intent = new Intent(context, MemberDirectoryPromptActivity.class);
        intent.putExtra(OPTIONS_KEY, options);
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as the application, start this
        // screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_directory_prompt);

        MemberDirectoryPromptOptions options = (MemberDirectoryPromptOptions) getIntent().getSerializableExtra(OPTIONS_KEY);
        // Without an options extra, all three switches start off, since the booleans default to
        // false.
        if (options == null) options = new MemberDirectoryPromptOptions();

        final Switch mainSwitch = findViewById(R.id.directory_prompt_main_switch);
        final Switch emailSwitch = findViewById(R.id.directory_prompt_email_switch);
        final Switch phoneSwitch = findViewById(R.id.directory_prompt_phone_switch);
        mainSwitch.setChecked(options.mainDefault);
        emailSwitch.setChecked(options.emailDefault);
        phoneSwitch.setChecked(options.phoneDefault);

        findViewById(R.id.settings_button).setOnClickListener(v -> {
            startActivity(new Intent(this, DirectorySettingsActivity.class));
            // The prompt is finished so that backing out of the settings screen does not return to
            // it.
            finish();
        });
        findViewById(R.id.btnContinue).setOnClickListener(v -> {
            DirectorySettings settings = new DirectorySettings();
            settings.InDirectory = mainSwitch.isChecked();
            // Sharing counts only while the member is listed. With the main switch off, email and
            // phone are sent as false whatever their switches show; for example, main off and
            // email on gives shareEmail false.
            settings.shareEmail = mainSwitch.isChecked() && emailSwitch.isChecked();
            settings.sharePhone = mainSwitch.isChecked() && phoneSwitch.isChecked();
            startProgress(getString(R.string.saving));
            Common.getRetrofit(this).create(ProfileService.class)
                    .saveDirectorySettings(Common.getMemberID(this), settings)
                    .enqueue(new Callback<ApiResponse>() {
                        @Override
                        public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                            endProgress();
                            // An error status still arrives in onResponse, so it is checked here,
                            // and the prompt stays open for another try.
                            if (!response.isSuccessful()) {
                                Toast.makeText(MemberDirectoryPromptActivity.this, getString(R.string.default_error_message), Toast.LENGTH_LONG).show();
                                return;
                            }
                            finish();
                        }

                        @Override
                        public void onFailure(Call<ApiResponse> call, Throwable t) {
                            // A network or conversion failure gets the same toast, and the prompt
                            // stays open.
                            endProgress();
                            Toast.makeText(MemberDirectoryPromptActivity.this, getString(R.string.default_error_message), Toast.LENGTH_LONG).show();
                        }
                    });
        });
    }
}
