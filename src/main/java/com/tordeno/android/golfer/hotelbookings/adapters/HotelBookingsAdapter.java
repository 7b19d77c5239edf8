/*
 * Feeds a RecyclerView with bookable hotel room rows. The activity hands it a list through
 * refresh, which replaces the backing list and redraws every row, and each ViewHolder binds the
 * room name, an optional hotel name and the price. A Book button click resolves the holder's
 * current position back to a room and reports it to the HotelBookingsListener.
 */
package com.tordeno.android.golfer.hotelbookings.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordeno.android.application.ApplicationPS;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.api.interfaces.hotelbookings.HotelRoom;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.FontType;
import com.tordeno.android.widget.CustomTextView;
import com.tordeno.android.widget.PSButton;

import java.text.NumberFormat;
import java.util.ArrayList;

/**
 * Adapter for the hotel rooms that are available to book.
 */

public class HotelBookingsAdapter extends RecyclerView.Adapter<HotelBookingsAdapter.ViewHolder> {

    //region Class Properties
    private ArrayList<HotelRoom> hotelRooms;
    private HotelBookingsListener listener;
    private final NumberFormat currencyFormat;
    //endregion


    //region Instance Methods
    public HotelBookingsAdapter(HotelBookingsListener listener) {
        this.listener = listener;
        // Starts empty so getItemCount is zero until refresh supplies rooms.
        this.hotelRooms = new ArrayList<>();
        this.currencyFormat = NumberFormat.getCurrencyInstance(Common.getCurrencyLocale());
    }
    //endregion


    //region RecyclerView.Adapter
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated with attachToRoot false because the RecyclerView attaches row views itself.
        return new ViewHolder(inflater.inflate(R.layout.hotel_bookings_room_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(hotelRooms.get(position));
    }

    @Override
    public int getItemCount() {
        return hotelRooms.size();
    }
    //endregion


    //region ViewHolder
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        //region Class Properties
        CustomTextView titleTextView;
        CustomTextView hotelNameTextView;
        CustomTextView priceTextView;
        PSButton bookButton;
        //endregion


        //region Instance Methods
        public ViewHolder(View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.hotel_booking_title_tv);
            // Fonts and sizes are set once per holder, since they do not change between the rows
            // it is reused for.
            titleTextView.setTextSizeMultiplierWithCustomFont(FontType.MEDIUM, 20f);

            hotelNameTextView = itemView.findViewById(R.id.hotel_booking_hotel_name_tv);
            hotelNameTextView.setTextSizeMultiplierWithCustomFont(FontType.REGULAR, 18f);

            priceTextView = itemView.findViewById(R.id.hotel_booking_price_tv);
            priceTextView.setTextSizeMultiplierWithCustomFont(FontType.REGULAR, 18f);

            bookButton = itemView.findViewById(R.id.hotel_booking_book_button);
            bookButton.setTextSize(ApplicationPS.sharedInstance.fontSizeWithMultiplier(19f));
            bookButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener == null) return;
            // The position is read at click time rather than stored in bind, so a row that has
            // moved still maps to its room; clicks during layout changes yield NO_POSITION and are
            // ignored.
            int position = getAbsoluteAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            listener.onHotelRoomBookButtonClicked(hotelRooms.get(position));
        }

        private void bind(HotelRoom hotelRoom) {
            titleTextView.setText(hotelRoom.getName());
            // Both branches set visibility because holders are recycled; without the GONE branch a
            // row with no hotel name could show the previous row's name.
            if (Common.isStringValid(hotelRoom.getHotelName())) {
                hotelNameTextView.setText(hotelRoom.getHotelName());
                hotelNameTextView.setVisibility(View.VISIBLE);
            }
            else {
                hotelNameTextView.setVisibility(View.GONE);
            }
            // The price is shown exactly as getPrice returns it.
            priceTextView.setText(hotelRoom.getPrice());
        }
        //endregion
    }
    //endregion


    //region HotelBookingsListener
    public interface HotelBookingsListener {
        void onHotelRoomBookButtonClicked(HotelRoom hotelRoom);
    }
    //endregion


    //region Class Methods
    public void refresh(ArrayList<HotelRoom> hotelRooms) {
        // The given list is stored, not copied, and notifyDataSetChanged redraws all rows without
        // item animations.
        this.hotelRooms = hotelRooms;
        notifyDataSetChanged();
    }
    //endregion

}
