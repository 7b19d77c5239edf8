/*
 * Lists the member's guests, each with a check box, and keeps the checked ones in a map keyed by
 * attendee id. A tap on a row or on its box runs toggle, which updates the map within the max
 * limit, syncs the box and sends the whole map to the listener. refresh swaps the guest list but
 * keeps the selections.
 */
package com.tordeno.android.golfer.attendees.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.attendees.model.Attendee;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The member's existing guests with a check box each; at most max can be checked.
 */
public class AttendeeGuestListAdapter extends RecyclerView.Adapter<AttendeeGuestListAdapter.ViewHolder> {

    public interface Listener {
        void attendeeGuestSelectionsUpdated(HashMap<Integer, Attendee> selectedAttendeeGuests);
    }

    private ArrayList<Attendee> guests;
    private final HashMap<Integer, Attendee> selected;
    private final int max;
    private final Listener listener;

    public AttendeeGuestListAdapter(ArrayList<Attendee> guests, HashMap<Integer, Attendee> selected, int max, Listener listener) {
        this.guests = guests;
        // The map passed in is copied, so taps never change the caller's map;
        // getSelectedAttendeeGuests returns this copy.
        this.selected = selected != null ? new HashMap<>(selected) : new HashMap<>();
        this.max = max;
        this.listener = listener;
    }

    public void refresh(ArrayList<Attendee> guests) {
        this.guests = guests != null ? guests : new ArrayList<>();
        notifyDataSetChanged();
    }

    public HashMap<Integer, Attendee> getSelectedAttendeeGuests() {
        return selected;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.attendee_guest_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Attendee guest = guests.get(position);
        holder.name.setText(guest.getFullName());
        // Clearing the listener first keeps a recycled holder's old listener from firing while
        // setChecked shows this guest's state.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(selected.containsKey(guest.id));
        holder.itemView.setOnClickListener(v -> toggle(guest, holder));
        holder.checkBox.setOnClickListener(v -> toggle(guest, holder));
    }

    private void toggle(Attendee guest, ViewHolder holder) {
        if (selected.containsKey(guest.id)) {
            selected.remove(guest.id);
        } else if (selected.size() < max) {
            selected.put(guest.id, guest);
        }
        // The box is reset from the map because a tap on it has already flipped it: with max 2 and
        // two guests checked, tapping a third shows a tick that this line clears again.
        holder.checkBox.setChecked(selected.containsKey(guest.id));
        listener.attendeeGuestSelectionsUpdated(selected);
    }

    @Override
    public int getItemCount() {
        // A null list, which only the constructor can leave, shows no rows.
        return guests != null ? guests.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final CheckBox checkBox;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.attendee_guest_name);
            checkBox = itemView.findViewById(R.id.attendee_guest_checkbox);
        }
    }
}
