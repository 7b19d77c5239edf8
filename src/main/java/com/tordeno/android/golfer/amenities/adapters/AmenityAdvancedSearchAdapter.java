/*
 * Shows search results as rows of a RecyclerView, one row per item in the list given to the
 * constructor, each showing the item's start-to-end date range and its count of available
 * components. Each ViewHolder styles its views once when it is created, and onBindViewHolder then
 * fills in the text for the item at that position. Taps on the row and taps on its select icon
 * both go through the same onClick, which reports the row's adapter position to the listener.
 */
package com.tordeno.android.golfer.amenities.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordeno.android.golfer.amenities.models.AmenityAdvancedSearchResponse;
import com.tordeno.android.golfer.databinding.AmenityAdvancedSearchItemBinding;
import com.tordeno.android.util.BrandAttribute;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.DateUtil;
import com.tordeno.android.util.FontType;

import java.util.ArrayList;

public class AmenityAdvancedSearchAdapter extends RecyclerView.Adapter<AmenityAdvancedSearchAdapter.ViewHolder> {
    /**
     * The list is held by reference, not copied, and is read on every bind and count, so changes
     * to it show only after the adapter is notified.
     */
    private ArrayList<AmenityAdvancedSearchResponse.AmenityAdvancedSearchItem> items;
    /**
     * Public, and read at click time, so assigning a new listener takes effect for rows already on
     * screen; a null listener makes clicks do nothing.
     */
    public AmenityAdvancedSearchAdapterListener listener;

    public interface AmenityAdvancedSearchAdapterListener {
        void itemSelected(int position);
    }

    public AmenityAdvancedSearchAdapter(ArrayList<AmenityAdvancedSearchResponse.AmenityAdvancedSearchItem> items,
                                        AmenityAdvancedSearchAdapterListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AmenityAdvancedSearchItemBinding binding = AmenityAdvancedSearchItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AmenityAdvancedSearchResponse.AmenityAdvancedSearchItem item = this.items.get(position);
        boolean isSameDay = Common.getIsSameDay(DateUtil.convertTimestampToDate(item.startTime),
                DateUtil.convertTimestampToDate(item.endTime));
        // When getIsSameDay reports both timestamps on the same day, the start carries its time
        // and the end shows only a time, e.g. "... 9:00 AM - 11:00 AM". Otherwise both ends show
        // weekday and date with no time, and the end pattern has no comma after the weekday.
        String beginDateFormat = isSameDay ? "EEEE, MMM dd, yyyy h:mm a" : "EEEE, MMM dd, yyyy";
        String endDateFormat = isSameDay ? "h:mm a" : "EEEE MMM dd, yyyy";
        String slotDateTime = String.format("%s - %s", DateUtil.convertTimestampToString(item.startTime, beginDateFormat, null),
                DateUtil.convertTimestampToString(item.endTime, endDateFormat, null));
        holder.binding.amenityAdvancedSearchDateTv.setText(slotDateTime);
        holder.binding.amenityAdvancedSearchNumberOfComponentsTv.setText(String.format("%d Available", item.componentCount));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Non-static, so onClick can read the adapter's current listener field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final AmenityAdvancedSearchItemBinding binding;

        public ViewHolder(AmenityAdvancedSearchItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(this);
            this.binding.amenityAdvancedSearchDateTv.setTypeface(BrandAttribute.brandTypeface(FontType.MEDIUM));
            this.binding.amenityAdvancedSearchNumberOfComponentsTv.setTypeface(BrandAttribute.brandTypeface(FontType.REGULAR));
            this.binding.advancedSearchSelectIconImageView.setBackgroundTintList(Common.getCustomBackgroundTintList());
            this.binding.advancedSearchSelectIconImageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // getAdapterPosition gives RecyclerView.NO_POSITION (-1) when the holder is not
                // tied to an item, and that value is passed on as is.
                listener.itemSelected(getAdapterPosition());
            }
        }
    }
}
