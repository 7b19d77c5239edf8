package com.tordeno.android.golfer.entities;

/**
 * One row of a flat list: its data and its position in the list (Home scrolls the menu to it and
 * adds the row's sub-item count to it).
 */
public class FlatListItem {
    public Object data;
    public int identifier;

    public FlatListItem(Object data, int identifier) {
        this.data = data;
        this.identifier = identifier;
    }
}
