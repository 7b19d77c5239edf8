package com.tordeno.android.golfer.entities;

/** One row of a flat list: its data and an identifier telling what the data is. */
public class FlatListItem {
    public Object data;
    public String identifier;

    public FlatListItem(Object data, String identifier) {
        this.data = data;
        this.identifier = identifier;
    }
}
