/*
 * Feeds a RecyclerView with an optional invite card followed by one row per guest. A single
 * offset, 1 normally and 0 in view-only mode, drives the view type, the item count and the mapping
 * from adapter position to list index. refresh swaps in a new list and redraws every row. Both row
 * types are data bound, and the listener supplies both the invite card's behaviour and the
 * handling of guest taps.
 */
package com.tordeno.android.golfer.guestregistration.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordeno.android.golfer.databinding.GuestRegistrationAddGuestItemBinding;
import com.tordeno.android.golfer.databinding.GuestRegistrationGuestItemBinding;
import com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuest;

import java.util.ArrayList;

/**
 * The member's registered guests, after an "invite a guest" card (left out in view-only mode).
 * Both rows are data bound; a tap hands the guest (null for the invite card) to the listener.
 */
public class GuestRegistrationGuestsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface GuestRegistrationGuestsAdapterListener {
        String getInviteGuestText();

        void onGuestClicked(GuestRegistrationGuest guest);
    }

    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    private static final int INVITE = 0;
    private static final int GUEST = 1;

    private ArrayList<GuestRegistrationGuest> guests = new ArrayList<>();
    private final GuestRegistrationGuestsAdapterListener listener;
    private final boolean viewOnly;

    public GuestRegistrationGuestsAdapter(GuestRegistrationGuestsAdapterListener listener, boolean viewOnly) {
        this.listener = listener;
        this.viewOnly = viewOnly;
    }

    public void refresh(ArrayList<GuestRegistrationGuest> guests) {
        // A null list becomes empty, so getItemCount and onBindViewHolder never dereference null.
        this.guests = guests != null ? guests : new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Number of rows placed before the guests: the invite card, or nothing in view-only mode.
     */
    private int offset() {
        return viewOnly ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < offset() ? INVITE : GUEST;
    }

    @Override
    public int getItemCount() {
        // Example: 3 guests and not view-only gives 4 rows: the invite card, then guests 0 to 2.
        return guests.size() + offset();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == INVITE) {
            GuestRegistrationAddGuestItemBinding binding = GuestRegistrationAddGuestItemBinding.inflate(inflater, parent, false);
            // The invite row gets the whole listener through its binding instead of a click
            // listener set here.
            binding.setClickListener(listener);
            return new InviteViewHolder(binding);
        }
        return new GuestViewHolder(GuestRegistrationGuestItemBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GuestViewHolder) {
            // Removes the invite card's position, so adapter position 1 maps to guest 0 when not
            // view-only.
            GuestRegistrationGuest guest = guests.get(position - offset());
            GuestRegistrationGuestItemBinding binding = ((GuestViewHolder) holder).binding;
            binding.setGuest(guest);
            // Binds right away so a recycled row never briefly shows the previous guest.
            binding.executePendingBindings();
            // The listener is set on every bind so it captures the guest now at this position, not
            // the one the row held before recycling.
            holder.itemView.setOnClickListener(v -> listener.onGuestClicked(guest));
        } else {
            ((InviteViewHolder) holder).binding.executePendingBindings();
        }
    }

    static class InviteViewHolder extends RecyclerView.ViewHolder {
        final GuestRegistrationAddGuestItemBinding binding;

        InviteViewHolder(GuestRegistrationAddGuestItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class GuestViewHolder extends RecyclerView.ViewHolder {
        final GuestRegistrationGuestItemBinding binding;

        GuestViewHolder(GuestRegistrationGuestItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
