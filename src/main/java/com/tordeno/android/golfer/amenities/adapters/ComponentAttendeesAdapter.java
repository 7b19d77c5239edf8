/*
 * Binds a list of slot attendees to rows, each showing a name and an avatar loaded with Picasso. A
 * null list is replaced by an empty one, so the item count is 0 instead of failing.
 */
package com.tordeno.android.golfer.amenities.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.amenities.models.AmenityAttendee;

import java.util.ArrayList;

/**
 * The faces of the participants already booked on a slot, in a horizontal row.
 */
public class ComponentAttendeesAdapter extends RecyclerView.Adapter<ComponentAttendeesAdapter.ViewHolder> {
    private final ArrayList<AmenityAttendee> attendees;

    public ComponentAttendeesAdapter(ArrayList<AmenityAttendee> attendees) {
        this.attendees = attendees != null ? attendees : new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.component_attendee_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AmenityAttendee attendee = attendees.get(position);
        holder.name.setText(attendee.name);
        // An attendee with an avatar path gets the image loaded over the placeholder; without one,
        // the default icon is set directly.
        if (attendee.avatarPath != null && !attendee.avatarPath.isEmpty()) {
            Picasso.get().load(attendee.avatarPath).placeholder(R.drawable.user_profile_icon).into(holder.avatar);
        } else {
            // A recycled holder may still have a load pending from an earlier attendee. Cancelling
            // it stops that image from landing on this row after the icon is set.
            Picasso.get().cancelRequest(holder.avatar);
            holder.avatar.setImageResource(R.drawable.user_profile_icon);
        }
    }

    @Override
    public int getItemCount() {
        return attendees.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name;

        /**
         * Looks up both views once per holder, so binding doesn't search the layout each time.
         */
        ViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.component_attendee_avatar);
            name = itemView.findViewById(R.id.component_attendee_name);
        }
    }
}
