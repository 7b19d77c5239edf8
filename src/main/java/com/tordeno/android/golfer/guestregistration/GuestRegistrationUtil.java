/*
 * Builds the editable extra fields for a list of club configs and reads the entered values back.
 * setupConfigFieldViews clears a container and, for each config, adds a header TextView followed
 * by a field: a Spinner for a picker with options, otherwise an EditText, pre-filled from a
 * matching saved value. Each field view is tagged with its config. getConfigRequestFromViews then
 * walks the same container and turns each tagged view into a value, so the two calls must be used
 * on the same container in that order.
 */
package com.tordeno.android.golfer.guestregistration;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.guestregistration.models.GuestRegistrationConfigPassOption;
import com.tordeno.android.golfer.guestregistration.models.GuestRegistrationConfigType;
import com.tordeno.android.golfer.guestregistration.models.GuestRegistrationConfigValue;
import com.tordeno.android.golfer.guestregistration.models.GuestRegistrationConfigs;
import com.tordeno.android.util.Common;

import java.util.ArrayList;

/**
 * Builds the extra visit and pass fields a club asks for and reads them back. Each field view
 * carries its config as tag, so the values can be collected from the container alone.
 */
public class GuestRegistrationUtil {

    public static void setupConfigFieldViews(Context context, ArrayList<GuestRegistrationConfigs.Config> configs,
                                             ArrayList<GuestRegistrationConfigValue> values, ViewGroup container) {
        // Clearing first lets the method be called again without duplicating fields.
        container.removeAllViews();
        for (GuestRegistrationConfigs.Config config : configs) {
            String current = null;
            if (values != null) {
                // Values are matched to configs by id. If two values share an id, the later one
                // wins because the loop doesn't stop.
                for (GuestRegistrationConfigValue value : values) {
                    if (value.id != null && value.id.equals(config.id)) {
                        current = value.value;
                    }
                }
            }
            TextView header = new TextView(context);
            // Required fields are marked by appending " *" to the header text.
            header.setText(config.required ? config.name + " *" : config.name);
            container.addView(header);
            View field;
            // A picker config with null options falls back to a free-text field.
            if (config.type == GuestRegistrationConfigType.PICKER && config.options != null) {
                Spinner spinner = new Spinner(context);
                ArrayList<GuestRegistrationConfigPassOption> options = new ArrayList<>();
                // A blank first entry with a null value means nothing is preselected. Reading it
                // back yields a null value rather than the first real option.
                GuestRegistrationConfigPassOption none = new GuestRegistrationConfigPassOption();
                none.name = "";
                options.add(none);
                options.addAll(config.options);
                spinner.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, options));
                // The search starts at 1 to skip the blank entry. For example, current "B" with
                // options [blank, A, B] selects position 2. A null current selects nothing,
                // leaving the blank.
                for (int i = 1; i < options.size(); i++) {
                    if (options.get(i).value != null && options.get(i).value.equals(current)) {
                        spinner.setSelection(i);
                    }
                }
                field = spinner;
            } else {
                EditText editText = new EditText(context);
                editText.setText(current);
                field = editText;
            }
            // The tag is what lets getConfigRequestFromViews tell fields from headers and recover
            // each field's id, name and required flag.
            field.setTag(config);
            container.addView(field);
        }
    }

    public static ArrayList<GuestRegistrationConfigValue> getConfigRequestFromViews(ViewGroup container) {
        ArrayList<GuestRegistrationConfigValue> values = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            // Header TextViews have no config tag and are skipped.
            if (!(child.getTag() instanceof GuestRegistrationConfigs.Config)) {
                continue;
            }
            GuestRegistrationConfigs.Config config = (GuestRegistrationConfigs.Config) child.getTag();
            String value = null;
            if (child instanceof Spinner) {
                Object selected = ((Spinner) child).getSelectedItem();
                if (selected instanceof GuestRegistrationConfigPassOption) {
                    value = ((GuestRegistrationConfigPassOption) selected).value;
                }
            } else if (child instanceof EditText) {
                // Text is trimmed, so an untouched field yields "" rather than null.
                value = ((EditText) child).getText().toString().trim();
            }
            // Yields one value per field in container order. Required is only copied from the
            // config here; checking it is left to callers.
            values.add(new GuestRegistrationConfigValue(config.id, config.name, value, config.required));
        }
        return values;
    }

    public static void showConfigRequiredPrompt(Context context, String message) {
        Common.showAlertDialog(context, context.getString(R.string.gr_required_header), message, context.getString(R.string.ok), null, null);
    }
}
