package com.tordeno.android.golfer.newsfeed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The filter the dialog edits: the two switches, the tag names offered and the selected tags by
 * position.
 */
public class NewsfeedFilter {
    public boolean onlyIncludeReservableEvents;
    public boolean onlyIncludeGuestsAllowed;
    public ArrayList<String> tags;
    public HashMap<Integer, String> selectedTags;

    public NewsfeedFilter(Boolean onlyIncludeReservableEvents, Boolean onlyIncludeGuestsAllowed, ArrayList<String> tags, HashMap<Integer, String> selectedTags) {
        this.onlyIncludeReservableEvents = onlyIncludeReservableEvents != null && onlyIncludeReservableEvents;
        this.onlyIncludeGuestsAllowed = onlyIncludeGuestsAllowed != null && onlyIncludeGuestsAllowed;
        this.tags = tags;
        this.selectedTags = selectedTags;
    }
}
