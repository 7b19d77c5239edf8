package com.tordeno.android.golfer.sharemobilekey;

import android.content.Context;

import com.tordeno.android.golfer.R;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * What the share screen shows: its title (first launcher argument) and the custom field's title and
 * options, which the client settings may replace before the screen opens.
 */
public class ShareMobileKeyViewModel implements Serializable {
    public String title;
    public String customFieldTitle;
    public String[] customFieldOptions;

    public ShareMobileKeyViewModel(Context context, ArrayList<String> args) {
        title = args.size() > 0 && args.get(0) != null && args.get(0).length() > 0 ? args.get(0) : context.getString(R.string.smk_title);
        customFieldTitle = context.getString(R.string.smk_custom_field_title);
        customFieldOptions = context.getResources().getStringArray(R.array.smk_custom_field_options);
    }
}
