/*
 * SwitchCompat whose thumb tint follows the checked state.
 */
package com.tordeno.android.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

import com.tordeno.android.util.BrandAttribute;

/** A switch whose thumb takes the brand colour when on. */
public class PSSwitch extends SwitchCompat {

    public PSSwitch(Context context) {
        this(context, null);
    }

    public PSSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Android uses the first state set that matches, so checked gets the brand colour and the
        // empty set catches every other case; in the reverse order, the checked thumb would also
        // get the fallback colour.
        int[][] states = {{android.R.attr.state_checked}, {}};
        setThumbTintList(new ColorStateList(states, new int[]{BrandAttribute.brandSectionColor(), 0xFFEEEEEE}));
    }
}
