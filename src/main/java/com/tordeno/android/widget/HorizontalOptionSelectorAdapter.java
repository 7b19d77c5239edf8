/*
 * Supplies a RecyclerView with one centred TextView chip per option string, and colours each chip
 * by whether its position is in the selected set. When the list is selectable, a tap updates that
 * set and then calls the listener. Single-select replaces the set with the tapped position and
 * reports that position. Multi-select toggles the position and reports a map of every selected
 * position to its title. setSelectedColors and refresh change the colours, or the data and
 * selection, and rebind every row.
 */
package com.tordeno.android.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Horizontal row of option chips. Single-select lists report the tapped position; multi-select
 * lists report the map of selected positions to their titles. Display-only lists (no listener)
 * just show the options.
 */
public class HorizontalOptionSelectorAdapter extends RecyclerView.Adapter<HorizontalOptionSelectorAdapter.ViewHolder> {

    /**
     * Each method is called only in its own mode: the position form for single-select, the map
     * form for multi-select.
     */
    public interface HorizontalOptionItemClickListener {
        void onOptionClicked(View view, int position);

        void onOptionClicked(View view, HashMap<Integer, String> map);
    }

    private final Context context;
    private ArrayList<String> options;
    private final boolean selectable;
    private final boolean multiSelect;
    private final HorizontalOptionItemClickListener listener;
    /**
     * Holds adapter positions, not titles, so the positions passed to refresh must match the new
     * list.
     */
    private final Set<Integer> selected = new HashSet<>();
    private int selectedBackgroundColor = 0xFF333333;
    private int selectedFontColor = 0xFFFFFFFF;

    /**
     * Selectable single-select list with position 0 preselected.
     */
    public HorizontalOptionSelectorAdapter(Context context, ArrayList<String> options, HorizontalOptionItemClickListener listener) {
        this(context, options, true, false, true, listener);
        selected.add(0);
    }

    /**
     * selectFirst puts position 0 in the set even for an empty list; it is never bound then,
     * because getItemCount is 0.
     */
    public HorizontalOptionSelectorAdapter(Context context, ArrayList<String> options, boolean selectable, boolean multiSelect,
                                           boolean selectFirst, HorizontalOptionItemClickListener listener) {
        this.context = context;
        this.options = options;
        this.selectable = selectable;
        this.multiSelect = multiSelect;
        this.listener = listener;
        if (selectFirst) selected.add(0);
    }

    public void setSelectedColors(int backgroundColor, int fontColor) {
        selectedBackgroundColor = backgroundColor;
        selectedFontColor = fontColor;
        notifyDataSetChanged();
    }

    public void refresh(ArrayList<String> options, int[] selectedPositions) {
        this.options = options;
        selected.clear();
        // Duplicate positions collapse in the set, and a position beyond the new list is kept but
        // never bound.
        for (int position : selectedPositions) selected.add(position);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(30, 15, 30, 15);
        return new ViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        boolean isSelected = selected.contains(position);
        holder.textView.setText(options.get(position));
        // Unselected chips use fixed colours; setSelectedColors changes only the selected look.
        holder.textView.setBackgroundColor(isSelected ? selectedBackgroundColor : 0xFFEEEEEE);
        holder.textView.setTextColor(isSelected ? selectedFontColor : 0xFF333333);
        holder.textView.setOnClickListener(v -> {
            // The position is read at tap time rather than captured at bind, because rows are
            // rebound and can move; NO_POSITION means the row no longer maps to data.
            int pos = holder.getAdapterPosition();
            if (!selectable || pos == RecyclerView.NO_POSITION) return;
            if (multiSelect) {
                // remove returns false when the position was not selected, so one line toggles it:
                // with {0, 2}, tapping 2 gives {0} and tapping 1 gives {0, 1}.
                if (!selected.remove(pos)) selected.add(pos);
                // The map is rebuilt from the whole set, so the listener sees every selected title
                // and not just the tapped one; its order carries no meaning.
                HashMap<Integer, String> map = new HashMap<>();
                for (int index : selected) map.put(index, options.get(index));
                // Every row is rebound because the colours of any chip may have changed.
                notifyDataSetChanged();
                if (listener != null) listener.onOptionClicked(v, map);
            } else {
                // Clearing first keeps exactly one position selected; tapping the chip already
                // selected reports it again.
                selected.clear();
                selected.add(pos);
                notifyDataSetChanged();
                if (listener != null) listener.onOptionClicked(v, pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null options list shows no chips.
        return options == null ? 0 : options.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        ViewHolder(TextView itemView) {
            super(itemView);
            textView = itemView;
        }
    }
}
