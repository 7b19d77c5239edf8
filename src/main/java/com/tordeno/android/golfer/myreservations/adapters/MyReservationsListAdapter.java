/*
 * Binds MyReservation objects to cards and reports taps with the clicked view and position.
 * refresh swaps in the whole list and rebinds everything. Each bind sets every view explicitly,
 * visible or gone, so a recycled card never keeps state from an earlier reservation.
 */
package com.tordeno.android.golfer.myreservations.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.myreservations.models.MyReservation;

import java.util.ArrayList;

/**
 * One card per reservation: date, the three text lines and the status image and colour.
 */
public class MyReservationsListAdapter extends RecyclerView.Adapter<MyReservationsListAdapter.ViewHolder> {

    public interface MyReservationsItemClickListener {
        void onMyReservationItemClicked(View v, int position);
    }

    private final LayoutInflater mInflater;
    /**
     * May be null; getItemCount then reports no rows.
     */
    private ArrayList<MyReservation> mReservations;
    private final MyReservationsItemClickListener mListener;

    public MyReservationsListAdapter(Context context, ArrayList<MyReservation> reservations, MyReservationsItemClickListener listener) {
        mInflater = LayoutInflater.from(context);
        mReservations = reservations;
        mListener = listener;
    }

    public void refresh(ArrayList<MyReservation> reservations) {
        mReservations = reservations;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.my_reservations_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MyReservation reservation = mReservations.get(position);
        // A missing flag counts as show, so only an explicit false hides the date.
        boolean showDate = reservation.shouldDisplayDate == null || reservation.shouldDisplayDate;
        holder.date.setText(reservation.dateString);
        holder.date.setVisibility(showDate ? View.VISIBLE : View.GONE);
        setText(holder.first, reservation.firstText);
        setText(holder.second, reservation.secondText);
        setText(holder.third, reservation.thirdText);
        // The image and the colour are handled separately, and each is reset when absent so a
        // recycled card does not keep it.
        if (reservation.statusImage != null) {
            holder.status.setImageResource(reservation.statusImage.getImage());
            holder.status.setVisibility(View.VISIBLE);
        } else {
            holder.status.setVisibility(View.GONE);
        }
        if (reservation.statusColor != null) {
            // getHexValue must return a text Color.parseColor accepts, such as #RRGGBB; any other
            // text makes it throw.
            holder.status.setColorFilter(Color.parseColor(reservation.statusColor.getHexValue()));
        } else {
            holder.status.clearColorFilter();
        }
        // The position is read at click time, so it stays correct after items move; it is
        // NO_POSITION if the row has just been removed.
        holder.itemView.setOnClickListener(v -> mListener.onMyReservationItemClicked(v, holder.getBindingAdapterPosition()));
    }

    private static void setText(TextView view, String text) {
        view.setText(text);
        // Null or empty text hides the line.
        view.setVisibility(text != null && text.length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return mReservations != null ? mReservations.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView date;
        final TextView first;
        final TextView second;
        final TextView third;
        final ImageView status;

        ViewHolder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.mrl_item_date);
            first = itemView.findViewById(R.id.mrl_item_first_text);
            second = itemView.findViewById(R.id.mrl_item_second_text);
            third = itemView.findViewById(R.id.mrl_item_third_text);
            status = itemView.findViewById(R.id.mrl_item_status_image);
        }
    }
}
