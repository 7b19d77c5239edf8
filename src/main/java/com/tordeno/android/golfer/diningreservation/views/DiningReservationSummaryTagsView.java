/*
 * Vertical layout that inflates a header and a tags line. The constructor sets the header once,
 * and updateTags can later rewrite only the tags line.
 */
package com.tordeno.android.golfer.diningreservation.views;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordeno.android.golfer.R;

import java.util.ArrayList;

/**
 * A header and the selected tags under it, as one comma-separated line.
 */
public class DiningReservationSummaryTagsView extends LinearLayout {
    private final TextView mTagsTextView;

    public DiningReservationSummaryTagsView(Context context, String header, ArrayList<String> tags) {
        super(context);
        setOrientation(VERTICAL);
        inflate(context, R.layout.dining_reservation_summary_tags_view, this);
        TextView headerTextView = findViewById(R.id.dr_summary_tags_header);
        headerTextView.setText(header);
        mTagsTextView = findViewById(R.id.dr_summary_tags_text);
        updateTags(tags);
    }

    public void updateTags(ArrayList<String> tags) {
        // Tags ["Wine", "Patio"] show as "Wine, Patio"; a null list clears the line instead of
        // failing.
        mTagsTextView.setText(tags != null ? TextUtils.join(", ", tags) : "");
    }
}
