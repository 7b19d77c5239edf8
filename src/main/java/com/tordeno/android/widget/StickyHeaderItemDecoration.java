/*
 * After the list has drawn, paints the section header of the topmost visible row over the top of
 * the list. The listener maps an item position to its header's position, names the header's layout
 * and binds data into it. On every draw this class inflates, measures and lays out a fresh header
 * view, then draws it at the canvas origin.
 */
package com.tordeno.android.widget;

import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** Draws the header of the first visible item's section pinned at the top of the list. */
public class StickyHeaderItemDecoration extends RecyclerView.ItemDecoration {

    public interface StickyHeaderListener {
        int getHeaderPositionForItem(int itemPosition);

        int getHeaderLayout(int headerPosition);

        void bindHeaderData(View header, int headerPosition);

        boolean isHeader(int itemPosition);
    }

    private final StickyHeaderListener listener;

    public StickyHeaderItemDecoration(RecyclerView recyclerView, StickyHeaderListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // Child 0 is the topmost attached row, and it decides which section counts as current.
        View topChild = parent.getChildAt(0);
        if (topChild == null) return;
        int topChildPosition = parent.getChildAdapterPosition(topChild);
        // A row that is being removed has no adapter position, so nothing is drawn for that frame.
        if (topChildPosition == RecyclerView.NO_POSITION) return;
        int headerPosition = listener.getHeaderPositionForItem(topChildPosition);
        // Inflated against the parent so that layout params get created, but with attach false so
        // the header never joins the list.
        View header = LayoutInflater.from(parent.getContext()).inflate(listener.getHeaderLayout(headerPosition), parent, false);
        listener.bindHeaderData(header, headerPosition);
        // The header must be exactly as wide as the list, while its height can be whatever its
        // content needs.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
        // getChildMeasureSpec takes off the list's padding and applies the header's own layout
        // width and height.
        header.measure(ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), header.getLayoutParams().width),
                ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), header.getLayoutParams().height));
        // A detached view can only be drawn after layout; placing it at 0,0 puts it at the top
        // left of the list.
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        // Saving and restoring stop any canvas changes made while the header draws from reaching
        // later drawing.
        c.save();
        header.draw(c);
        c.restore();
    }
}
