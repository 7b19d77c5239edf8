package com.tordeno.android.golfer.activities;

import java.io.Serializable;

/**
 * What an activity list shows: a start date ("yyyy-MM-dd" or null for today), tags, whether to
 * hide facility-only sessions and how many weeks to look ahead.
 */
public class ActivityListParams implements Serializable {
    public final String date;
    public final String tags;
    public final boolean hideFacilityOnly;
    public final int lookahead;

    public ActivityListParams(String date, String tags, boolean hideFacilityOnly, int lookahead) {
        this.date = date;
        this.tags = tags;
        this.hideFacilityOnly = hideFacilityOnly;
        this.lookahead = lookahead;
    }
}
