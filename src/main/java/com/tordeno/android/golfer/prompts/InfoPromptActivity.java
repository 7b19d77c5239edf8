/*
 * open() writes the title, message and button text as extras under the three keys below. onCreate
 * reads them back into the views, and the single button dismisses the screen.
 */
package com.tordeno.android.golfer.prompts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tordeno.android.golfer.R;

/**
 * A full-screen message with a title, a text and one button that closes it.
 */
public class InfoPromptActivity extends AppCompatActivity {
    /**
     * These keys are package-private, so only code in this package can use them.
     */
    static final String TITLE_KEY = "info_prompt_title";
    static final String MESSAGE_KEY = "info_prompt_message";
    static final String BUTTON_KEY = "info_prompt_button";

    public static void open(Context context, String title, String message, String buttonTitle) {
        Intent intent = new Intent(context, InfoPromptActivity.class);
        intent.putExtra(TITLE_KEY, title);
        intent.putExtra(MESSAGE_KEY, message);
        intent.putExtra(BUTTON_KEY, buttonTitle);
        // FLAG_ACTIVITY_NEW_TASK allows open() to be called with a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives null, and TextView shows null as empty text.
        setContentView(R.layout.activity_info_prompt);
        ((TextView) findViewById(R.id.info_prompt_title_tv)).setText(getIntent().getStringExtra(TITLE_KEY));
        ((TextView) findViewById(R.id.info_prompt_message_tv)).setText(getIntent().getStringExtra(MESSAGE_KEY));
        Button button = findViewById(R.id.info_prompt_button);
        button.setText(getIntent().getStringExtra(BUTTON_KEY));
        // The button only closes the screen; nothing is reported back to the caller.
        button.setOnClickListener(v -> finish());
    }
}
