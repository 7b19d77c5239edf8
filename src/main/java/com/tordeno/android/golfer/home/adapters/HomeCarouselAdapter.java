/*
 * Feeds promotional items to a RecyclerView, inflating one HomeScreenPromoItemBinding per row.
 * Each row is bound to its item and to the shared home configuration. The adapter keeps its own
 * copy of the list, so changes to the caller's list show only after refresh. Taps on a row go
 * straight to the listener given at construction.
 */
package com.tordeno.android.golfer.home.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordeno.android.application.AppContext;
import com.tordeno.android.golfer.databinding.HomeScreenPromoItemBinding;
import com.tordeno.android.golfer.home.models.HomeConfiguration;

import java.util.ArrayList;

/**
 * The home screen's promotions carousel: one card per promotional item of the app context.
 */
public class HomeCarouselAdapter extends RecyclerView.Adapter<HomeCarouselAdapter.ViewHolder> {

    public interface HomePromosAdapterListener {
        void onPromoSelected(AppContext.PromotionalItem item);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final HomeScreenPromoItemBinding binding;

        ViewHolder(HomeScreenPromoItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private final ArrayList<AppContext.PromotionalItem> items = new ArrayList<>();
    private final HomeConfiguration configuration;
    private final HomePromosAdapterListener listener;

    public HomeCarouselAdapter(ArrayList<AppContext.PromotionalItem> items, HomeConfiguration configuration, HomePromosAdapterListener listener) {
        if (items != null) this.items.addAll(items);
        this.configuration = configuration;
        this.listener = listener;
    }

    public void refresh(ArrayList<AppContext.PromotionalItem> items) {
        // Clears before copying, so a null argument empties the carousel; notifyDataSetChanged
        // then rebinds every visible row.
        this.items.clear();
        if (items != null) this.items.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(HomeScreenPromoItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AppContext.PromotionalItem item = items.get(position);
        holder.binding.setPromoItem(item);
        holder.binding.setHomeConfiguration(configuration);
        // Applies the bindings immediately, so a recycled row shows this item now instead of on
        // the next frame.
        holder.binding.executePendingBindings();
        // The click handler is replaced on every bind, so a recycled row always reports the item
        // it currently shows.
        holder.itemView.setOnClickListener(v -> listener.onPromoSelected(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
