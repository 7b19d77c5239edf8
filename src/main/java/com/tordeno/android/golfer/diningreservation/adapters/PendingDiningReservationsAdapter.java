/*
 * Binds a list of pending dining reservations to swipeable RecyclerView rows and passes row button
 * taps to a listener. Each row shows the month and day taken from the reservation's date-time,
 * plus venue, time and party size, and a notes button that appears only when a note exists. The
 * list passed in is the one source for both drawing and taps. refresh swaps it and redraws every
 * row, and the click handlers look up the reservation in that same list at tap time, so they act
 * on the list currently shown.
 */
package com.tordeno.android.golfer.diningreservation.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordeno.android.application.ApplicationPS;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.diningreservation.models.PendingDiningReservation;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.DateUtil;
import com.tordeno.android.util.FontType;
import com.tordeno.android.widget.CustomTextView;
import com.tordeno.android.widget.SwipeViewHolder;

import java.util.ArrayList;
import java.util.Calendar;

public class PendingDiningReservationsAdapter extends RecyclerView.Adapter<PendingDiningReservationsAdapter.ViewHolder> {

    /**
     * Held by reference, not copied; rows and click handlers both index into it, so its order must
     * match what is on screen.
     */
    private ArrayList<PendingDiningReservation> mReservations;
    private Context mContext;
    /**
     * May be null; both click handlers check it before calling.
     */
    private PendingDiningReservationsAdapterListener mListener;

    public PendingDiningReservationsAdapter(Context context, ArrayList<PendingDiningReservation> list, PendingDiningReservationsAdapterListener listener) {
        mContext = context;
        mReservations = list;
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.pending_dining_reservation_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PendingDiningReservation reservation = mReservations.get(position);
        
        // A fresh Calendar in the device time zone splits the date-time into parts, e.g. March 7
        // gives "Mar" and "7" in an English locale.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(reservation.getDateTime());
        holder.monthTextView.setText(calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, DateUtil.getLocale()));
        holder.dayTextView.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));

        holder.venueTextView.setText(reservation.venue);
        holder.timeTextView.setText(reservation.time);
        holder.partySizeTextView.setText(String.format("Party size: %d", reservation.partySize));

        // Both branches are needed because holders are reused; without the GONE branch, a row with
        // no note could keep the button shown for an earlier reservation.
        if (Common.isStringValid(reservation.note)) {
            holder.notesButton.setVisibility(View.VISIBLE);
        }
        else {
            holder.notesButton.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mReservations.size();
    }

    /**
     * Replaces the whole list and redraws every row, with no per-item change animations.
     */
    public void refresh(ArrayList<PendingDiningReservation> list) {
        mReservations = list;
        notifyDataSetChanged();
    }

    /**
     * Finds and styles its views once at creation and wires both buttons to the listener; the data
     * itself is set later in onBindViewHolder.
     */
    public class ViewHolder extends SwipeViewHolder {
        LinearLayout dateGraphicLinearLayout;
        CustomTextView monthTextView;
        CustomTextView dayTextView;
        CustomTextView venueTextView;
        CustomTextView timeTextView;
        CustomTextView partySizeTextView;
        ImageButton notesButton;
        ImageButton cancelButton;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            dateGraphicLinearLayout = itemView.findViewById(R.id.pending_reservation_item_date_graphic);
            monthTextView = itemView.findViewById(R.id.pending_reservation_item_month_label);
            monthTextView.setTextSizeMultiplierWithCustomFont(FontType.REGULAR, 17);
            dayTextView = itemView.findViewById(R.id.pending_reservation_item_day_label);
            dayTextView.setTextSizeMultiplierWithCustomFont(FontType.MEDIUM, 22);
            venueTextView = itemView.findViewById(R.id.pending_reservation_item_venue_label);
            venueTextView.setTextSizeMultiplierWithCustomFont(FontType.MEDIUM, 20);
            venueTextView.enableAutoSize();
            timeTextView = itemView.findViewById(R.id.pending_reservation_item_time_label);
            timeTextView.setTextSizeMultiplierWithCustomFont(FontType.REGULAR, 17);
            partySizeTextView = itemView.findViewById(R.id.pending_reservation_item_party_size_label);
            partySizeTextView.setTextSizeMultiplierWithCustomFont(FontType.REGULAR, 17);
            notesButton = itemView.findViewById(R.id.pending_reservation_item_notes_button);
            // mutate gives this button its own background state, so tinting it with the menu
            // section colour does not recolour other views sharing the drawable; SRC paints the
            // colour in place of the drawable's own pixels.
            notesButton.getBackground().mutate().setColorFilter(ApplicationPS.sharedInstance.getMenuSectionColor(), PorterDuff.Mode.SRC);
            notesButton.setOnClickListener(v -> {
                // getAdapterPosition is NO_POSITION while the row is being removed or before
                // layout settles; skipping the tap then avoids indexing the list with -1.
                if (mListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mListener.onNotesClicked(mReservations.get(getAdapterPosition()));
                }
            });
            cancelButton = itemView.findViewById(R.id.pending_reservation_item_cancel_button);
            cancelButton.setOnClickListener(v -> {
                if (mListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mListener.onCancelClicked(mReservations.get(getAdapterPosition()));
                }
            });
        }
    }

    /**
     * Each callback receives the reservation of the tapped row, read from the adapter's current
     * list.
     */
    public interface PendingDiningReservationsAdapterListener {
        void onCancelClicked(PendingDiningReservation reservation);
        void onNotesClicked(PendingDiningReservation reservation);
    }
}
