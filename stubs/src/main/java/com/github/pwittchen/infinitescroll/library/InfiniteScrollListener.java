// Stand-in for the infinite-scroll helper (com.github.pwittchen:infinitescroll is not served): calls
// onScrolledToEnd when the last item of a page is scrolled into view.
package com.github.pwittchen.infinitescroll.library;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class InfiniteScrollListener extends RecyclerView.OnScrollListener {
    private final int maxItemsPerRequest;
    private final LinearLayoutManager layoutManager;

    /**
     * Takes any arguments, unlike the library, which rejects a non-positive maxItemsPerRequest or
     * a null layoutManager.
     */
    public InfiniteScrollListener(int maxItemsPerRequest, LinearLayoutManager layoutManager) {
        this.maxItemsPerRequest = maxItemsPerRequest;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (canLoadMoreItems()) onScrolledToEnd(layoutManager.findFirstVisibleItemPosition());
    }

    protected void refreshView(RecyclerView view, RecyclerView.Adapter adapter, int position) {
        view.setAdapter(adapter);
        view.invalidate();
        view.scrollToPosition(position);
    }

    protected boolean canLoadMoreItems() {
        int visibleItemsCount = layoutManager.getChildCount();
        int totalItemsCount = layoutManager.getItemCount();
        int pastVisibleItemsCount = layoutManager.findFirstVisibleItemPosition();
        boolean lastItemShown = visibleItemsCount + pastVisibleItemsCount >= totalItemsCount;
        return lastItemShown && totalItemsCount >= maxItemsPerRequest;
    }

    public abstract void onScrolledToEnd(int firstVisibleItemPosition);
}
