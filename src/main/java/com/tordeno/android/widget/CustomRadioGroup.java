/*
 * Builds radio buttons from a map of labels to view ids, styling each with the app's scaled medium
 * font and a tint of black when enabled and white when disabled. It can also add a divider view
 * after every button.
 */
package com.tordeno.android.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.tordeno.android.application.ApplicationPS;
import com.tordeno.android.golfer.R;
import com.tordeno.android.util.FontType;

import java.util.LinkedHashMap;
import java.util.Map;

public class CustomRadioGroup extends RadioGroup {
    private Context context;
    /**
     * Set after the first setupRadioButtons call, even one with a null or empty map, so later
     * calls change nothing.
     */
    private boolean set;


    public CustomRadioGroup(Context context) {
        super(context);
        this.context = context;
    }

    public CustomRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void setupRadioButtons(LinkedHashMap<String, Integer> radioButtons, int checked, LinearLayout.LayoutParams layoutParams, LinearLayout.LayoutParams dividerParams) {
        if (!set) {
            if (radioButtons != null && radioButtons.size() > 0) {
                // LinkedHashMap keeps insertion order, so buttons appear in the order their
                // entries were put. Each value becomes the button's view id, which is what the
                // group reports as the checked id.
                for (Map.Entry<String, Integer> radioButtonsEntry : radioButtons.entrySet()) {
                    String buttonName = radioButtonsEntry.getKey();
                    int buttonId = radioButtonsEntry.getValue();

                    RadioButton rb = new RadioButton(context);
                    rb.setId(buttonId);
                    rb.setTextSize(ApplicationPS.sharedInstance.fontSizeWithMultiplier(17f));
                    rb.setTypeface(ApplicationPS.sharedInstance.getCustomFont(FontType.MEDIUM));
                    rb.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                    rb.setText(buttonName);
                    ColorStateList colorStateList = new ColorStateList(
                            new int[][]{
                                    new int [] {-android.R.attr.state_enabled}, //disabled
                                    new int [] {android.R.attr.state_enabled} //enabled
                            },
                            new int [] {
                                    Color.WHITE //disabled
                                    ,Color.BLACK //enabled
                            }
                    );
                    rb.setButtonTintList(colorStateList);//set the color tint list

                    addView(rb, layoutParams);
                    // When dividerParams is given, a divider follows every button, the last one
                    // included.
                    if (dividerParams != null) {
                        addDivider(dividerParams);
                    }
                }
            }
            set = true;
        }
    }

    public void addDivider(LinearLayout.LayoutParams params) {
        View view = new View(context);
        // The divider is a plain view filled with the greylighter colour, and its size comes
        // entirely from params.
        view.setBackgroundColor(context.getColor(R.color.greylighter));
        addView(view, params);
    }
}
