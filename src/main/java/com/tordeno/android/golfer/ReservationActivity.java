/*
 * Shows the launched-screen layout with a title from the "title" extra, or "reservation" when that
 * extra is missing or empty, and lists every other extra as a "key: value" line.
 */
package com.tordeno.android.golfer;

import android.os.Bundle;
import android.widget.TextView;

import com.tordeno.android.golfer.R;
import com.tordeno.android.widget.ProgressDialogActivity;

/**
 * Reservation of the resource named by "resource_code".
 * Shows the title (the label's name when the launcher passes none) and the values its launcher passes.
 */
public class ReservationActivity extends ProgressDialogActivity {
    private static final String TITLE_KEY = "title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launched_screen);
        Bundle extras = getIntent().getExtras();
        // TITLE_KEY is "title", so both lookups read the same key, and a missing extra gives null.
        String title = extras != null ? extras.getString(TITLE_KEY, extras.getString("title")) : null;
        ((TextView) findViewById(R.id.launched_screen_title)).setText(title != null && !title.isEmpty() ? title : "reservation");
        StringBuilder details = new StringBuilder();
        if (extras != null) {
            for (String key : extras.keySet()) {
                if (key.equals(TITLE_KEY) || key.equals("title")) continue;
                // A null extra value prints as "null", and the trim at the end removes the last
                // newline.
                details.append(key).append(": ").append(extras.get(key)).append('\n');
            }
        }
        ((TextView) findViewById(R.id.launched_screen_details)).setText(details.toString().trim());
    }
}
