/*
 * Binds a list of RosterData into rows showing each person's name and avatar. The list is held by
 * reference and is never null; refresh swaps in a new list and redraws every row.
 */
package com.tordeno.android.golfer.newsfeed.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.newsfeed.data.RosterData;
import com.tordeno.android.util.Common;

import java.util.ArrayList;

/**
 * Horizontal row of the people signed up for an event: avatar and name.
 */
public class NewsfeedRosterAdapter extends RecyclerView.Adapter<NewsfeedRosterAdapter.ViewHolder> {
    private final Context mContext;
    private ArrayList<RosterData> mRoster;

    public NewsfeedRosterAdapter(Context context, ArrayList<RosterData> roster) {
        mContext = context;
        // A null roster becomes an empty list, so getItemCount and onBindViewHolder never see
        // null.
        mRoster = roster != null ? roster : new ArrayList<>();
    }

    public void refresh(ArrayList<RosterData> roster) {
        mRoster = roster != null ? roster : new ArrayList<>();
        // notifyDataSetChanged rebinds all rows, because the old and new lists are not compared.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent so it gets the parent's layout params, but not attached;
        // RecyclerView attaches it.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.newsfeed_roster_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RosterData data = mRoster.get(position);
        holder.name.setText(data.getName());
        // Rows are recycled, so the avatar is set on every bind. A path that passes
        // Common.isStringValid is loaded by Picasso with the user icon as placeholder; any other
        // path shows that icon directly instead of a previous row's image.
        if (Common.isStringValid(data.getAvatarPath())) {
            Picasso.get().load(data.getAvatarPath()).placeholder(R.drawable.ic_user).into(holder.avatar);
        } else {
            holder.avatar.setImageResource(R.drawable.ic_user);
        }
    }

    @Override
    public int getItemCount() {
        return mRoster.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.newsfeed_roster_item_avatar);
            name = itemView.findViewById(R.id.newsfeed_roster_item_name);
        }
    }
}
