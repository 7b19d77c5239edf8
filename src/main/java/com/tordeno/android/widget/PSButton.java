/*
 * MaterialButton whose constructors all end by turning off all-caps and setting the brand's medium
 * typeface. removePaddings clears padding, insets and both minimum heights so the button can be
 * sized tightly.
 */
package com.tordeno.android.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;
import com.tordeno.android.util.BrandAttribute;
import com.tordeno.android.util.FontType;

/** The app's button: a MaterialButton in the brand colour and font. */
public class PSButton extends MaterialButton {

    public PSButton(Context context) {
        super(context);
        applyBrand();
    }

    public PSButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyBrand();
    }

    /** style: the corner radius in dp. */
    public PSButton(Context context, int style) {
        super(context);
        // Converts dp to pixels with the screen density: 8 dp at density 2.5 gives 20 px.
        setCornerRadius(Math.round(style * context.getResources().getDisplayMetrics().density));
        applyBrand();
    }

    private void applyBrand() {
        setAllCaps(false);
        setTypeface(BrandAttribute.brandTypeface(FontType.MEDIUM));
    }

    public void removePaddings() {
        setPadding(0, 0, 0, 0);
        setInsetTop(0);
        setInsetBottom(0);
        // Both minimums are cleared, because the text view's minimum height and the view's minimum
        // height are separate settings.
        setMinHeight(0);
        setMinimumHeight(0);
    }
}
