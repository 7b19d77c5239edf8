/*
 * Lists the attendees of one component slot, or a single placeholder row, inside a RecyclerView.
 * Values shared by every row (slot index, closed state, listener, closed title and registration
 * flag) are set into each row's data binding once, when the holder is created. The attendee and
 * default participant URL are set per position in bind. refresh swaps in a new attendee list and
 * redraws all rows.
 */
package com.tordeno.android.golfer.amenities.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordeno.android.golfer.amenities.models.AmenityAttendee;
import com.tordeno.android.golfer.databinding.AmenityComponentSlotAttendeeItemBinding;

import java.util.ArrayList;

public class AmenityComponentSlotAttendeesAdapter extends RecyclerView.Adapter<AmenityComponentSlotAttendeesAdapter.ViewHolder> {

    public interface AmenityComponentSlotAttendeesAdapterListener {
        void onBookingClicked(int position);
    }

    /**
     * Held by reference. An empty list means the slot has no bookings yet, which drives both the
     * row count and the booked flag.
     */
    private ArrayList<AmenityAttendee> attendees;
    private int index;
    private boolean bookingClosed;
    private boolean facesEnabled;
    private boolean disableMemberRegistration;
    private String defaultParticipantUrl;
    private AmenityComponentSlotAttendeesAdapterListener listener;
    private String bookingClosedTitle;

    public AmenityComponentSlotAttendeesAdapter(ArrayList<AmenityAttendee> attendees, int index,
                                                boolean bookingClosed, boolean facesEnabled, String defaultParticipantUrl, AmenityComponentSlotAttendeesAdapterListener listener,
                                                String bookingClosedTitle, boolean disableMemberRegistration) {
        this.attendees = attendees;
        this.index = index;
        this.bookingClosed = bookingClosed;
        this.facesEnabled = facesEnabled;
        this.disableMemberRegistration = disableMemberRegistration;
        this.defaultParticipantUrl = defaultParticipantUrl;
        this.listener = listener;
        this.bookingClosedTitle = bookingClosedTitle;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AmenityComponentSlotAttendeeItemBinding binding = AmenityComponentSlotAttendeeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // booked is taken from whether the list is non-empty at the moment the holder is created,
        // so holders made before a refresh keep the value they started with.
        ViewHolder holder = new ViewHolder(binding, index, bookingClosed, attendees.size() > 0,
                listener, bookingClosedTitle, disableMemberRegistration);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // With faces disabled, bind is never called, so rows show only the values set in the
        // constructor. With faces enabled and no attendees, the single row gets a null attendee
        // plus the default URL.
        if (facesEnabled) {
            holder.bind(this.attendees.size() > 0 ? this.attendees.get(position) : null, defaultParticipantUrl);
        }
    }

    @Override
    public int getItemCount() {
        // There is one row per attendee only when faces are enabled and the list is non-empty;
        // otherwise there is exactly one row. For example, 3 attendees with faces off still gives
        // 1.
        return facesEnabled && this.attendees.size() > 0 ? this.attendees.size() : 1;
    }

    /**
     * Replaces the list reference and rebinds every row, since the count can move between 1 and
     * the list size.
     */
    public void refresh(ArrayList<AmenityAttendee> attendees) {
        this.attendees = attendees;
        notifyDataSetChanged();
    }

    /**
     * Static, so it receives adapter values through its constructor rather than reading the
     * adapter's fields.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final AmenityComponentSlotAttendeeItemBinding binding;

        public ViewHolder(AmenityComponentSlotAttendeeItemBinding binding, int index, boolean bookingClosed,
                          boolean booked, AmenityComponentSlotAttendeesAdapterListener listener,
                          String bookingClosedTitle, boolean disableMemberRegistration) {
            super(binding.getRoot());
            this.binding = binding;

            this.binding.setIndex(index);
            this.binding.setBookingClosed(bookingClosed);
            this.binding.setBooked(booked);
            this.binding.setListener(listener);
            this.binding.setDisableMemberRegistration(disableMemberRegistration);
            this.binding.setBookingClosedTitle(bookingClosedTitle);
        }

        public void bind(AmenityAttendee attendee, String defaultParticipantUrl) {
            this.binding.setAttendee(attendee);
            this.binding.setDefaultParticipantUrl(defaultParticipantUrl);
            // Applies the new variables at once instead of on the next frame, so a recycled row
            // does not show the previous attendee while it is being measured.
            this.binding.executePendingBindings();
        }
    }
}
