/*
 * Shows a list of strings in a RecyclerView, one text row per string, and reports row taps to an
 * optional listener along with the tapped position. The list is held by reference and replaced as
 * a whole through refresh, which redraws every row. When fit-to-parent is on, each row's height is
 * set so that all rows together share the parent's measured height.
 */
package com.tordeno.android.golfer.groups.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tordeno.android.application.ApplicationPS;
import com.tordeno.android.golfer.R;
import com.tordeno.android.util.FontType;
import com.tordeno.android.widget.CustomTextView;

import java.util.ArrayList;

public class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.ViewHolder> {

    private Context context;
    private ArrayList<String> listStrings;
    private ListItemClickListener listItemClickListener;
    private boolean shouldItemsFitParent;

    public interface ListItemClickListener {
        void onListItemClicked(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        CustomTextView customTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            customTextView = itemView.findViewById(R.id.ctvli_custom_textview);
            customTextView.setTypeface(ApplicationPS.sharedInstance.getCustomFont(FontType.REGULAR));
            itemView.setOnClickListener(this);
        }

        public void bind(String text) {
            customTextView.setText(text);
        }

        @Override
        public void onClick(View view) {
            // Clicks are ignored when no listener was given. The position passed on is the
            // holder's adapter position at the moment of the click, not the position it had when
            // it was bound.
            if (listItemClickListener == null) {
                return;
            }
            listItemClickListener.onListItemClicked(view, getAdapterPosition());
        }
    }

    public ItemListAdapter(Context context, ArrayList<String> listStrings, ListItemClickListener listener, boolean shouldItemsFitParent) {
        this.context = context;
        this.listStrings = listStrings;
        this.listItemClickListener = listener;
        this.shouldItemsFitParent = shouldItemsFitParent;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_text_view_list_item, parent, false);
        // The height is fixed when the holder is created, so a measured parent of 600 pixels with
        // 4 strings gives each row 150 pixels. The size check avoids a division by zero on an
        // empty list.
        if (shouldItemsFitParent && listStrings.size() != 0)
            view.getLayoutParams().height = parent.getMeasuredHeight() / listStrings.size();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(listStrings.get(position));
    }

    @Override
    public int getItemCount() {
        return listStrings.size();
    }

    /**
     * Holders created before a refresh keep the row height they got at creation, even if the new
     * list has a different size.
     */
    public void refresh(ArrayList<String> listStrings) {
        this.listStrings = listStrings;
        notifyDataSetChanged();
    }
}
