/*
 * Shows any list of items as title/subtitle rows, with the texts and the tap handling supplied by
 * one Row object. refresh replaces the list, turning null into an empty list, and rebinds all
 * rows. getItem reads the current list by position, so it matches what is on screen after a
 * refresh.
 */
package com.tordeno.android.golfer.myreservations.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordeno.android.golfer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of title/subtitle rows over any items, used by the reservation screens that list
 * sessions, slots, venues and bookings. The texts and the click come from the caller.
 */
public class TextRowAdapter<T> extends RecyclerView.Adapter<TextRowAdapter.ViewHolder> {

    public interface Row<T> {
        String title(T item);

        String subtitle(T item);

        void clicked(T item, int position);
    }

    private List<T> items = new ArrayList<>();
    private final Row<T> row;

    public TextRowAdapter(Row<T> row) {
        this.row = row;
    }

    public void refresh(List<T> items) {
        // Keeps the list non-null so getItemCount and binding never need a null check.
        this.items = items != null ? items : new ArrayList<>();
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.reservation_text_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        T item = items.get(position);
        holder.title.setText(row.title(item));
        String subtitle = row.subtitle(item);
        holder.subtitle.setText(subtitle);
        // An empty or null subtitle hides its line so the title stands alone.
        holder.subtitle.setVisibility(subtitle != null && !subtitle.isEmpty() ? View.VISIBLE : View.GONE);
        // Passes the item captured at bind time together with the position read when the tap
        // happens.
        holder.itemView.setOnClickListener(v -> row.clicked(item, holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView subtitle;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.reservation_text_item_title);
            subtitle = itemView.findViewById(R.id.reservation_text_item_subtitle);
        }
    }
}
