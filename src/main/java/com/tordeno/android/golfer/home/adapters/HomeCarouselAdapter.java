package com.tordeno.android.golfer.home.adapters;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.tordeno.android.application.AppContext;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.home.models.HomeConfiguration;
import com.tordeno.android.util.Common;

import java.util.ArrayList;

/**
 * The home screen's promotions carousel: one card per promotional item of the app context.
 */
public class HomeCarouselAdapter extends RecyclerView.Adapter<HomeCarouselAdapter.ViewHolder> {

    public interface HomePromosAdapterListener {
        void onPromoSelected(AppContext.PromotionalItem item);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;
        final TextView titleTextView;

        ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.home_promo_item_iv);
            titleTextView = view.findViewById(R.id.home_promo_item_title_tv);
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
        this.items.clear();
        if (items != null) this.items.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_screen_promo_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AppContext.PromotionalItem item = items.get(position);
        holder.titleTextView.setText(item.title);
        HomeConfiguration.Carousel.Item style = configuration != null && configuration.carousel != null ? configuration.carousel.item : null;
        if (style != null) {
            holder.titleTextView.setTextColor(Common.getColorFromString(style.fontColor));
            GradientDrawable background = new GradientDrawable();
            background.setColor(style.background != null && Common.isStringValid(style.background.color) ? Common.getColorFromString(style.background.color) : Color.DKGRAY);
            if (style.border != null) {
                background.setCornerRadius(Common.getDPFromInt((int) style.border.radius, holder.itemView.getContext()));
                background.setStroke((int) style.border.width, Common.isStringValid(style.border.color) ? Common.getColorFromString(style.border.color) : Color.WHITE);
            }
            holder.itemView.setBackground(background);
        }
        if (Common.isStringValid(item.artwork)) {
            Picasso.get().load(item.artwork).into(holder.imageView);
        }
        holder.itemView.setOnClickListener(v -> listener.onPromoSelected(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
