package com.tordeno.android.golfer.models;

/**
 * A list row that is not a model object: its view type and an optional text.
 */
public class AdapterViewType {
    public int viewType;
    public String value;

    public AdapterViewType(int viewType, String value) {
        this.viewType = viewType;
        this.value = value;
    }
}
