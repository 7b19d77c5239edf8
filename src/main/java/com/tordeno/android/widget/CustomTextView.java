/*
 * Text view that takes its typeface and size from the application-wide font settings and can
 * shrink its text to fit. An enableAutoTextSize attribute in XML turns on uniform auto-sizing
 * between MIN_TEXT_SIZE and the size the view starts with.
 */
package com.tordeno.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

import com.tordeno.android.application.ApplicationPS;
import com.tordeno.android.golfer.R;
import com.tordeno.android.util.BrandAttribute;
import com.tordeno.android.util.FontType;

public class CustomTextView extends AppCompatTextView {

    /**
     * Lower bound for auto-sizing, in sp.
     */
    public static final int MIN_TEXT_SIZE = 10;

    public CustomTextView(Context context) {
        // Created without attributes, so auto-sizing stays off unless enableAutoSize is called.
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAttributes(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setAttributes(context, attrs);
    }

    private void setAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomTextView, 0, 0);
        try {
            boolean enableAutoTextSize = typedArray.getBoolean(R.styleable.CustomTextView_enableAutoTextSize, false);

            if (enableAutoTextSize) {
                enableAutoSize();
            }

        } finally {
            typedArray.recycle();
        }
    }

    public void setTextSizeMultiplier(float size) {
        setTextSize(ApplicationPS.sharedInstance.fontSizeWithMultiplier(size));
    }

    public void setTextSizeMultiplierWithCustomFont(FontType type, float size) {
        setTypeface(ApplicationPS.sharedInstance.getCustomFont(type));
        setTextSize(ApplicationPS.sharedInstance.fontSizeWithMultiplier(size));
    }

    public void setCustomFont(FontType type, float size, boolean scale) {
        setTypeface(ApplicationPS.sharedInstance.getCustomFont(type));
        float finalSize = size;
        if (scale) {
            // With scale true, the size goes through the app's font multiplier. setTextSize(float)
            // treats the result as sp, so the system font scale applies as well.
            finalSize = ApplicationPS.sharedInstance.fontSizeWithMultiplier(size);
        }
        setTextSize(finalSize);
    }

    public void setCustomFont(FontType type) {
        setTypeface(ApplicationPS.sharedInstance.getCustomFont(type));
    }

    public void setUnscalableCustomFont(FontType type, float size, boolean scale) {
        setTypeface(ApplicationPS.sharedInstance.getCustomFont(type));
        float finalSize = size;
        if (scale) {
            finalSize = ApplicationPS.sharedInstance.fontSizeWithMultiplier(size);
        }
        // Dip units ignore the system font scale, though the app multiplier still applies when
        // scale is true.
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, finalSize);
    }

    public void enableAutoSize() {
        int textSize = getIntTextSize();
        // Auto-sizing is set up only when the current size exceeds 10 sp. For example, 48 px at a
        // scaled density of 3 is 16 sp, which gives a range of 10 to 16 sp in 1 sp steps.
        if (textSize > MIN_TEXT_SIZE) {
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    this, MIN_TEXT_SIZE,
                    textSize, 1,
                    TypedValue.COMPLEX_UNIT_SP);
        }
    }

    public int getIntTextSize() {
        float scaleDensity = getContext().getResources().getDisplayMetrics().scaledDensity;
        // Converts pixels back to sp and truncates, so 47 px at a scaled density of 3 gives 15,
        // not 15.67.
        return (int) (getTextSize() / scaleDensity);
    }

    public void setBrandTextColor() {
        setTextColor(BrandAttribute.brandFontColor());
    }
}
