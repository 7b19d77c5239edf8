/*
 * ItemTouchHelper callback that allows swipes in the given directions and hands each completed
 * swipe to the listener, which decides what happens to the row.
 */
package com.tordeno.android.widget;

import android.content.Context;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/** Swipe-to-act callback: no moves, swipes are reported to the listener. */
public class SwipeItemTouchCallback extends ItemTouchHelper.SimpleCallback {

    public interface SwipeItemTouchCallbackListener {
        void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);
    }

    private final SwipeItemTouchCallbackListener listener;

    public SwipeItemTouchCallback(int dragDirs, int swipeDirs, Context context, SwipeItemTouchCallbackListener listener) {
        // Drag directions still reach the parent, but onMove always refuses, so rows cannot be
        // reordered.
        super(dragDirs, swipeDirs);
        this.listener = listener;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // false tells ItemTouchHelper that no move took place.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The listener has to update the adapter to remove or restore the swiped row.
        if (listener != null) listener.onSwiped(viewHolder, direction);
    }
}
