/*
 * Text input for forms: setStyle can give it black text on a white background, and isTextValid
 * trims the text before it checks the length.
 */
package com.tordeno.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** Text field of the app's forms; a field is valid when it holds non-blank text. */
public class EditTextField extends AppCompatEditText {

    public enum Style { DEFAULT, BLACK_WHITE }

    public EditTextField(Context context) {
        super(context);
    }

    public EditTextField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only BLACK_WHITE changes anything; DEFAULT leaves the current colours, so it does not undo
     * an earlier BLACK_WHITE.
     */
    public void setStyle(Style style) {
        if (style == Style.BLACK_WHITE) {
            setTextColor(Color.BLACK);
            setBackgroundColor(Color.WHITE);
        }
    }

    public boolean isTextValid() {
        // Trimming first means spaces alone count as empty: "  " trims to length 0, giving false.
        return getText() != null && getText().toString().trim().length() > 0;
    }
}
