package com.tordeno.android.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row that can be swiped away (see SwipeItemTouchCallback). */
public class SwipeViewHolder extends RecyclerView.ViewHolder {
    public SwipeViewHolder(View itemView) {
        super(itemView);
    }
}
