/*
 * Static helpers that apply a flag, a seconds timestamp or an image URL to a view; each call
 * stands alone and no state is kept between calls.
 */
package com.tordeno.android.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Binding adapters the generated bindings call: visibility, dates and images. */
public class CommonBindingAdapter {

    public static void isVisible(View view, boolean visible) {
        // False gives GONE rather than INVISIBLE, so a hidden view also gives up its space in the
        // layout.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** timestamp in seconds, shown with the given SimpleDateFormat pattern. */
    public static void formatDate(TextView view, int timestamp, String format) {
        if (format == null) return;
        // Multiplying by 1000L widens to long before the product is formed, so large second counts
        // don't overflow int; e.g. 86400 becomes 86,400,000 ms.
        view.setText(new SimpleDateFormat(format, Locale.getDefault()).format(new Date(timestamp * 1000L)));
    }

    public static void loadImage(ImageView view, String url, int placeholder, int error) {
        // With no URL Glide is skipped; a placeholder of 0 sets nothing, so the view keeps
        // whatever it showed before.
        if (url == null || url.isEmpty()) {
            if (placeholder != 0) view.setImageResource(placeholder);
            return;
        }
        Glide.with(view.getContext()).load(url).placeholder(placeholder).error(error).into(view);
    }
}
