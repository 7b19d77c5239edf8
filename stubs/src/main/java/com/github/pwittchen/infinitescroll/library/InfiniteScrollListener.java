// Stand-in for the InfiniteScroll library (pwittchen), which no registry here serves: a scroll
// listener that calls onScrolledToEnd once the last item of a full page comes into view.
package com.github.pwittchen.infinitescroll.library;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class InfiniteScrollListener extends RecyclerView.OnScrollListener {
    private final int maxItemsPerRequest;
    private final LinearLayoutManager layoutManager;

    public InfiniteScrollListener(int maxItemsPerRequest, LinearLayoutManager layoutManager) {
        if (maxItemsPerRequest <= 0) {
            throw new IllegalArgumentException("maxItemsPerRequest must be greater than 0");
        }
        this.maxItemsPerRequest = maxItemsPerRequest;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (canLoadMoreItems()) {
            onScrolledToEnd(layoutManager.findFirstVisibleItemPosition());
        }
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
