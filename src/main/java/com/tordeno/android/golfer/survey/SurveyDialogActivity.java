/*
 * Shows the survey question passed in the "survey_Q" launch extra and closes the screen when Close
 * is tapped.
 */
package com.tordeno.android.golfer.survey;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.tordeno.android.golfer.R;
import com.tordeno.android.widget.ProgressDialogActivity;

/** Shows the survey question passed as "survey_Q" (survey "survey_id"); Close ends it. */
public class SurveyDialogActivity extends ProgressDialogActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey_dialog);
        TextView question = findViewById(R.id.survey_question_text_view);
        // An absent extra gives null here, which leaves the question text empty.
        question.setText(getIntent().getStringExtra("survey_Q"));
        Button close = findViewById(R.id.survey_close_button);
        // Closing only finishes the screen; nothing is sent.
        close.setOnClickListener(v -> finish());
    }
}
