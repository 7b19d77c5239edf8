package com.tordeno.android.golfer;

import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordeno.android.golfer.R;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.Communicate;
import com.tordeno.android.widget.ProgressDialogActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A form sent to the staff named by "who" with a subject and confirmation message. Its fields are
 * "formField3" on ("fieldCount" of them), each split from "label~type~...": a type of "number",
 * "email" or "phone" sets the keyboard, and "required" after the label makes the field required.
 */
public class PTFormsActivity extends ProgressDialogActivity {
    private static final String TITLE_KEY = "title";
    private final List<String[]> fields = new ArrayList<>();
    private final List<EditText> inputs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pt_forms);
        String subject = getIntent().getStringExtra("subject");
        ((TextView) findViewById(R.id.form_title)).setText(subject);
        LinearLayout form = findViewById(R.id.form_fields);
        for (int index = 3; index < 3 + getIntent().getIntExtra("fieldCount", 0); index++) {
            String[] field = getIntent().getStringArrayExtra("formField" + index);
            EditText input = new EditText(this);
            input.setHint(field[0]);
            String type = field.length > 1 ? field[1] : "";
            input.setInputType(type.equals("number") ? InputType.TYPE_CLASS_NUMBER
                    : type.equals("email") ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                    : type.equals("phone") ? InputType.TYPE_CLASS_PHONE : InputType.TYPE_CLASS_TEXT);
            form.addView(input);
            fields.add(field);
            inputs.add(input);
        }
        findViewById(R.id.form_send_button).setOnClickListener(v -> send(subject));
    }

    private static boolean required(String[] field) {
        for (int i = 1; i < field.length; i++) if (field[i].equalsIgnoreCase("required")) return true;
        return false;
    }

    /** Sends the filled form the way the "message" launcher does: data[0] subject, data[7] who, data[8] the form. */
    private void send(String subject) {
        StringBuilder message = new StringBuilder();
        for (int i = 0; i < fields.size(); i++) {
            String value = inputs.get(i).getText().toString().trim();
            if (value.isEmpty() && required(fields.get(i))) {
                Common.showAlertDialog(this, null, getString(R.string.form_field_required, fields.get(i)[0]), getString(R.string.ok), null, null);
                return;
            }
            message.append(fields.get(i)[0]).append(": ").append(value).append('\n');
        }
        String[] data = {subject, "", "ptform", "", "", "", "", getIntent().getStringExtra("who"), message.toString().trim()};
        Communicate.sendMessage(data, this, null, () -> Common.showAlertDialog(this, null, getIntent().getStringExtra("confirmMsg"), getString(R.string.ok), null, this::finish));
    }
}
