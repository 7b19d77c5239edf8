package com.tordeno.android.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Screen size and number helpers. */
public class Util {

    public static int pxFromDp(int dp, Resources resources) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics()));
    }

    /** The window height less the status bar. */
    public static int getAvailableScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int statusBar = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) statusBar = context.getResources().getDimensionPixelSize(resourceId);
        return metrics.heightPixels - statusBar;
    }

    /** The value rounded half up to the given number of decimal places. */
    public static BigDecimal round(float value, int decimalPlaces) {
        return new BigDecimal(Float.toString(value)).setScale(decimalPlaces, RoundingMode.HALF_UP);
    }
}
