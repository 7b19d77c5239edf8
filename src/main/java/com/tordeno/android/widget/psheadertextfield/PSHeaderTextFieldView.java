/*
 * Stacks a header TextView above an EditTextField in a vertical layout. Builder gathers the
 * header, starting text, style, input type and multi-line flag. Its build method makes a bare
 * view, applies those values, and only then attaches a text watcher that passes each edit to the
 * given listener. Because the starting text is set before the watcher exists, it is not reported.
 */
package com.tordeno.android.widget.psheadertextfield;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordeno.android.widget.EditTextField;

/** A header above a text field; built with Builder, it reports each text change. */
public class PSHeaderTextFieldView extends LinearLayout {

    public interface TextChangedListener {
        void onTextChanged(String text, PSHeaderTextFieldView view);
    }

    private final TextView headerView;
    private final EditTextField textField;

    /**
     * Leaves both children blank, and only the Builder's build fills them. A view made here
     * directly has no header text, default field settings and no listener.
     */
    public PSHeaderTextFieldView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        headerView = new TextView(context);
        textField = new EditTextField(context);
        addView(headerView);
        addView(textField);
    }

    public EditTextField getTextField() {
        return textField;
    }

    public String getText() {
        // A null text reads as "", so callers need no null check.
        return textField.getText() == null ? "" : textField.getText().toString();
    }

    public static class Builder {
        /**
         * These are the defaults when a setter is not called: empty header and text, DEFAULT
         * style, plain text input and a single line.
         */
        private String headerTitle = "";
        private String text = "";
        private EditTextField.Style style = EditTextField.Style.DEFAULT;
        private int inputType = InputType.TYPE_CLASS_TEXT;
        private boolean multiLine;

        public Builder setHeaderTitle(String headerTitle) {
            this.headerTitle = headerTitle;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setStyle(EditTextField.Style style) {
            this.style = style;
            return this;
        }

        public Builder setType(int inputType) {
            this.inputType = inputType;
            return this;
        }

        public Builder isMultiLine(boolean multiLine) {
            this.multiLine = multiLine;
            return this;
        }

        public PSHeaderTextFieldView build(Context context, TextChangedListener listener) {
            PSHeaderTextFieldView view = new PSHeaderTextFieldView(context);
            view.headerView.setText(headerTitle);
            view.textField.setStyle(style);
            // The multi-line flag is ORed into whatever type was set, so TYPE_CLASS_TEXT (0x1)
            // becomes 0x20001. setType replaces the whole type, so a value passed there needs its
            // own class bits.
            view.textField.setInputType(multiLine ? inputType | InputType.TYPE_TEXT_FLAG_MULTI_LINE : inputType);
            view.textField.setText(text);
            view.textField.addTextChangedListener(new TextWatcher() {
                @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
                @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
                // Only the after-change callback reports, once per edit, passing the whole text
                // and this view so one listener can tell several fields apart. A null listener is
                // ignored.
                @Override public void afterTextChanged(Editable s) {
                    if (listener != null) listener.onTextChanged(s.toString(), view);
                }
            });
            return view;
        }
    }
}
