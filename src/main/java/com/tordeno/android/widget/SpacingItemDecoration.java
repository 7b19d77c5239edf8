/*
 * Gives every item the same pixel offsets on its four sides.
 */
package com.tordeno.android.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Adds the given spacing (px) around each item; horizontal lists skip the leading space of the first item. */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;
    private final boolean horizontal;

    /**
     * Uses one value for all four sides.
     */
    public SpacingItemDecoration(int spacing) {
        this(spacing, spacing, spacing, spacing);
    }

    public SpacingItemDecoration(int left, int top, int right, int bottom) {
        this(left, top, right, bottom, false);
    }

    /**
     * horizontal decides only whether the first item loses its left offset.
     */
    public SpacingItemDecoration(int left, int top, int right, int bottom, boolean horizontal) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.horizontal = horizontal;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // An item being removed reports NO_POSITION, which is not 0, so it gets the full spacing.
        int position = parent.getChildAdapterPosition(view);
        outRect.set(left, top, right, bottom);
        // The first item of a horizontal list sits flush with the list's left edge: spacing 10
        // gives it left 0, top 10, right 10 and bottom 10.
        if (horizontal && position == 0) outRect.left = 0;
        if (!horizontal && position == 0) outRect.top = top;
    }
}
