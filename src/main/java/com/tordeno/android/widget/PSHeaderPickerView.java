package com.tordeno.android.widget;

import android.content.Context;
import android.widget.LinearLayout;

/** A header above a picker of options of type T. */
public class PSHeaderPickerView<T> extends LinearLayout {
    public PSHeaderPickerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }
}
