/*
 * Static pass-throughs that read the brand section colour, its font colour and a font for a given
 * FontType from the ApplicationPS singleton.
 */
package com.tordeno.android.util;

import android.graphics.Typeface;

import com.tordeno.android.application.ApplicationPS;

/** The brand's colours and fonts from the club configuration. */
public class BrandAttribute {

    public static int brandSectionColor() {
        return ApplicationPS.getInstance().getMenuSectionColor();
    }

    public static int brandFontColor() {
        return ApplicationPS.getInstance().getMenuSectionFontColor();
    }

    public static Typeface brandTypeface(FontType type) {
        return ApplicationPS.getInstance().getCustomFont(type);
    }
}
