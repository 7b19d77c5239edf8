/*
 * open() hands the prompt over through a static field rather than the intent. onCreate copies that
 * field and finishes at once if it is null, which keeps an empty screen from showing.
 */
package com.tordeno.android.golfer.prompts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tordeno.android.golfer.R;
import com.tordeno.android.util.PromptManager;

/**
 * A full-screen prompt that asks the member to act: its button runs the prompt's action.
 * Nothing is shown for an unknown prompt.
 */
public class AnnoyatronActivity extends AppCompatActivity {
    private static PromptManager.Prompt pendingPrompt;
    private PromptManager.Prompt prompt;

    public static void open(Context context, PromptManager.Prompt prompt) {
        if (prompt == null) return;
        // Every open overwrites this field and nothing clears it, so a screen created later shows
        // whichever prompt was stored last.
        pendingPrompt = prompt;
        Intent intent = new Intent(context, AnnoyatronActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The prompt is copied into the instance so the click handler keeps this prompt even if
        // another open replaces the static one.
        prompt = pendingPrompt;
        if (prompt == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_info_prompt);
        ((TextView) findViewById(R.id.info_prompt_title_tv)).setText(prompt.getTitle());
        ((TextView) findViewById(R.id.info_prompt_message_tv)).setText(prompt.getDetail());
        Button button = findViewById(R.id.info_prompt_button);
        button.setText(prompt.getPositiveTitle());
        button.setOnClickListener(v -> {
            // The action runs with this activity as its context, and the screen closes afterwards.
            prompt.runPositiveAction(this);
            finish();
        });
    }
}
