/*
 * Lets the member edit a copy of a HotelBookingFilter. Date pickers change check-in and check-out,
 * two number pickers change the guest counts, and the apply button passes the edited copy to the
 * listener. Create the fragment through newInstance, which copies the filter and sets fields
 * directly instead of using arguments. onSaveInstanceState and onCreate carry the filter and
 * titles through a recreation. The listener lives only in a field, and apply does nothing while it
 * is null.
 */
package com.tordeno.android.golfer.hotelbookings.fragments;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.hotelbookings.viewmodels.HotelBookingFilter;

import java.util.Calendar;
import java.util.Date;

/**
 * The stay to search rooms for: check-in and check-out days and the number of adults and
 * children. The button hands the edited filter to the listener.
 */
public class HotelBookingFilterFragment extends Fragment {

    public interface Listener {
        void filterUpdated(HotelBookingFilter filter);
    }

    private Listener mListener;
    /**
     * Working copy that the pickers edit in place; the caller's filter stays untouched until
     * filterUpdated hands this object over.
     */
    private HotelBookingFilter mFilter;
    private String mTitle;
    private String mButtonTitle;
    private Button mCheckInButton;
    private Button mCheckOutButton;

    private static final String STATE_CHECK_IN = "check_in";
    private static final String STATE_CHECK_OUT = "check_out";
    private static final String STATE_ADULTS = "adults";
    private static final String STATE_CHILDREN = "children";
    private static final String STATE_TITLE = "title";
    private static final String STATE_BUTTON_TITLE = "button_title";

    public static HotelBookingFilterFragment newInstance(Listener listener, HotelBookingFilter filter, String title, String buttonTitle) {
        HotelBookingFilterFragment fragment = new HotelBookingFilterFragment();
        fragment.mListener = listener;
        // Copies the four values so edits here do not change the caller's filter. The Date objects
        // are shared, but this class only replaces them and never mutates them.
        fragment.mFilter = new HotelBookingFilter(filter.checkIn, filter.checkOut, filter.numberOfAdults, filter.numberOfChildren);
        fragment.mTitle = title;
        fragment.mButtonTitle = buttonTitle;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mFilter is already set when the fragment came from newInstance. The bundle is read only
        // after the system has recreated the fragment.
        if (mFilter == null && savedInstanceState != null) {
            mFilter = new HotelBookingFilter(new Date(savedInstanceState.getLong(STATE_CHECK_IN)), new Date(savedInstanceState.getLong(STATE_CHECK_OUT)),
                    savedInstanceState.getInt(STATE_ADULTS), savedInstanceState.getInt(STATE_CHILDREN));
            mTitle = savedInstanceState.getString(STATE_TITLE);
            mButtonTitle = savedInstanceState.getString(STATE_BUTTON_TITLE);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Dates are saved as epoch milliseconds and rebuilt as new Date objects in onCreate; the
        // titles are saved even when there is no filter.
        if (mFilter != null) {
            outState.putLong(STATE_CHECK_IN, mFilter.checkIn.getTime());
            outState.putLong(STATE_CHECK_OUT, mFilter.checkOut.getTime());
            outState.putInt(STATE_ADULTS, mFilter.numberOfAdults);
            outState.putInt(STATE_CHILDREN, mFilter.numberOfChildren);
        }
        outState.putString(STATE_TITLE, mTitle);
        outState.putString(STATE_BUTTON_TITLE, mButtonTitle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hotel_booking_filter, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.hotel_filter_title)).setText(mTitle);
        mCheckInButton = view.findViewById(R.id.hotel_filter_check_in_button);
        mCheckOutButton = view.findViewById(R.id.hotel_filter_check_out_button);
        mCheckInButton.setOnClickListener(v -> pickDate(true));
        mCheckOutButton.setOnClickListener(v -> pickDate(false));
        updateDates();

        NumberPicker adults = view.findViewById(R.id.hotel_filter_adults_picker);
        // Both pickers allow 0 to 10. Each change is written straight into the working copy, so
        // apply needs no separate read.
        adults.setMinValue(0);
        adults.setMaxValue(10);
        adults.setValue(mFilter.numberOfAdults);
        adults.setOnValueChangedListener((picker, oldVal, newVal) -> mFilter.numberOfAdults = newVal);
        NumberPicker children = view.findViewById(R.id.hotel_filter_children_picker);
        children.setMinValue(0);
        children.setMaxValue(10);
        children.setValue(mFilter.numberOfChildren);
        children.setOnValueChangedListener((picker, oldVal, newVal) -> mFilter.numberOfChildren = newVal);

        Button applyButton = view.findViewById(R.id.hotel_filter_apply_button);
        applyButton.setText(mButtonTitle);
        applyButton.setOnClickListener(v -> {
            if (mListener != null) {
                // Hands over the working copy itself, not another copy, so later edits in this
                // fragment keep changing the object the listener received.
                mListener.filterUpdated(mFilter);
            }
        });
    }

    /**
     * Check-out is kept at least one night after check-in.
     */
    private void pickDate(boolean checkIn) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(checkIn ? mFilter.checkIn : mFilter.checkOut);
        DatePickerDialog dialog = new DatePickerDialog(requireContext(), (picker, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            // Starting from the old date keeps its time of day; only the year, month and day are
            // replaced.
            picked.setTime(checkIn ? mFilter.checkIn : mFilter.checkOut);
            picked.set(year, month, day);
            if (checkIn) {
                mFilter.checkIn = picked.getTime();
                // Example: check-in is picked as day 10 at 15:00 while check-out is day 10 at
                // 11:00. Check-out is earlier than day 11 at 00:00, so it becomes day 11 at 15:00,
                // one day after the new check-in.
                if (mFilter.checkOut.before(nextDay(mFilter.checkIn))) {
                    picked.add(Calendar.DAY_OF_MONTH, 1);
                    mFilter.checkOut = picked.getTime();
                }
            } else if (!picked.getTime().before(nextDay(mFilter.checkIn))) {
                mFilter.checkOut = picked.getTime();
            }
            updateDates();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Check-in is limited to one second before now onward; check-out starts at the midnight
        // after check-in, the same bound the callback checks.
        dialog.getDatePicker().setMinDate(checkIn ? new Date().getTime() - 1000 : nextDay(mFilter.checkIn).getTime());
        dialog.show();
    }

    /**
     * Returns midnight at the start of the next day in the device zone. For example, day 10 at
     * 15:30 gives day 11 at 00:00.
     */
    private static Date nextDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    private void updateDates() {
        // Formats each date as short weekday, month and day, such as "Mon, Mar 4", inside the
        // button's string resource.
        mCheckInButton.setText(getString(R.string.hotel_filter_check_in, DateFormat.format("EEE, MMM d", mFilter.checkIn)));
        mCheckOutButton.setText(getString(R.string.hotel_filter_check_out, DateFormat.format("EEE, MMM d", mFilter.checkOut)));
    }
}
