/*
 * Lists the experiences passed in the Intent by name. On a tap it makes the picked one the current
 * organization through ApplicationPS, then closes. The title comes from the
 * "experience_picker_title" extra.
 */
package com.tordeno.android.golfer.experiencepicker.activities;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tordeno.android.application.ApplicationPS;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.experiencepicker.models.Experience;
import com.tordeno.android.widget.ProgressDialogActivity;

import java.util.ArrayList;

/**
 * Picks one of the experiences passed under "experience_picker_list_key": the pick becomes the
 * current organization, as "exitexperience" switches back.
 */
public class ExperiencePickerActivity extends ProgressDialogActivity {
    private static final String TITLE_KEY = "experience_picker_title";

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_experience_picker);
        ((TextView) findViewById(R.id.experience_picker_title)).setText(getIntent().getStringExtra(TITLE_KEY));
        ArrayList<Experience> experiences = (ArrayList<Experience>) getIntent().getSerializableExtra("experience_picker_list_key");
        ArrayAdapter<String> names = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        // Names are added in list order, so a tapped row's position indexes the same Experience in
        // experiences.
        for (Experience experience : experiences) names.add(experience.name);
        ListView list = findViewById(R.id.experience_picker_list);
        list.setAdapter(names);
        list.setOnItemClickListener((parent, view, position, id) -> {
            Experience picked = experiences.get(position);
            // Both the organization code and the experience id are handed over. finish runs right
            // after, so the picker closes as soon as the switch is made.
            ApplicationPS.getInstance().updateCurrentOrganization(picked.organizationCode, picked.id);
            finish();
        });
    }
}
