/*
 * Builds a bottom sheet of tappable rows for one reservation passed in through newInstance.
 * setupUI gathers the reservation's recognized actions and then its options into one list of Item
 * wrappers, adds a text row per item, and on tap dismisses the sheet and hands the reservation and
 * the tapped Item to the listener set with setListener. Item lets callers tell the two kinds
 * apart: isAction, getAction and getExecutableAction each answer for one kind and give UNKNOWN or
 * null for the other.
 */
package com.tordeno.android.golfer.myreservations.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.entities.ExecutableAction;
import com.tordeno.android.golfer.myreservations.enums.MyReservationAction;
import com.tordeno.android.golfer.myreservations.models.MyReservation;
import com.tordeno.android.golfer.myreservations.models.MyReservationOption;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.FontType;
import com.tordeno.android.widget.CustomTextView;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * This class is used to display bottomsheet containing options for a {@link MyReservation}.
 */
public class MyReservationsListBottomSheetFragment extends BottomSheetDialogFragment {

    private static final String MY_RESERVATION_KEY = "reservation_key";
    // This class maps either a {@link MyReservationOption} or a {@link MyReservationAction}
    // to a single entry, so both can be held in one list
    public static class Item {

        /**
         * Each constructor sets one of these two fields and leaves the other null; isAction tests
         * only the action field.
         */
        public MyReservationOption myReservationOption;

        public MyReservationAction myReservationAction;

        public Item(MyReservationOption myReservationOption) {
            this.myReservationOption = myReservationOption;
        }

        public Item(MyReservationAction myReservationAction) {
            this.myReservationAction = myReservationAction;
        }

        public boolean isAction() {
            return myReservationAction != null;
        }

        public MyReservationAction getAction() {
            return myReservationAction == null ? MyReservationAction.UNKNOWN : myReservationAction;
        }

        /**
         * Only option items yield an executable action, taken from their option; action items
         * return null, so callers must handle null for every action item.
         */
        @Nullable
        public ExecutableAction getExecutableAction() {
            if (!isAction() && myReservationOption != null) {
                return myReservationOption.getExecutableAction();
            }

            return null;
        }

        /**
         * This method will distinguish between {@link MyReservationOption} and {@link MyReservationAction}
         * and return the corresponding title that it has.
         */
        public String getTitle(MyReservation parentReservation, Context context) {
            // Action labels come from MyReservationAction.getDisplayString with the parent's type
            // passed along, while option labels come straight from the option; parentReservation
            // is dereferenced only for action items.
            if (isAction()) {
                return myReservationAction.getDisplayString(parentReservation.getType(), context);
            } else {
                return myReservationOption.getTitle();
            }
        }

        /**
         * Returns the {@link MyReservationOption} if available, and null otherwise.
         */
        @Nullable
        public MyReservationOption getOption() {
            // Gives null for action items, since only option items set this field.
            return myReservationOption == null ? null : myReservationOption;
        }
    }

    /**
     * Called after the sheet has been dismissed, with this fragment, the reservation it showed and
     * the tapped Item.
     */
    public interface MyReservationsListBottomSheetListener
    {
        void onOptionClicked(MyReservationsListBottomSheetFragment fragment, MyReservation myReservation, Item option);
    }

    private MyReservation myReservation;

    private LinearLayout optionsLinearLayout;

    private CustomTextView titleTextView;

    private MyReservationsListBottomSheetListener listener;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them; the
     * reservation is restored from the arguments instead.
     */
    public MyReservationsListBottomSheetFragment()
    {

    }

    public static MyReservationsListBottomSheetFragment newInstance(MyReservation myReservation)
    {
        MyReservationsListBottomSheetFragment fragment = new MyReservationsListBottomSheetFragment();
        Bundle args = new Bundle();
        args.putParcelable(MY_RESERVATION_KEY, myReservation);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // onViewCreated and setupUI dereference myReservation, so the sheet should be created
            // via newInstance.
            myReservation = getArguments().getParcelable(MY_RESERVATION_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_reservations_list_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Title
        titleTextView = view.findViewById(R.id.mrl_bottom_sheet_title_text_view);
        titleTextView.setTextSizeMultiplierWithCustomFont(FontType.MEDIUM, 16);
        titleTextView.setText(myReservation.firstText);

        // Options list
        optionsLinearLayout = view.findViewById(R.id.mrl_options_linear_layout);

        setupUI();
    }

    private void setupUI()
    {
        // Collect the known actions followed by the options into one list
        List<Item> myItems = new ArrayList<>();
        // Actions come first, in their stored order, and any index that getAction maps to UNKNOWN
        // is skipped, since its label would be an empty string.
        if(myReservation.actions != null && !myReservation.actions.isEmpty())
        {
            for(int i = 0; i < myReservation.actions.size(); i++)
            {
                MyReservationAction reservationAction = myReservation.getAction(i);
                if (reservationAction != MyReservationAction.UNKNOWN) {
                    myItems.add(new Item(reservationAction));
                }
            }
        }

        // Options are appended after the actions, in order and without filtering.
        if(myReservation.options != null && !myReservation.options.isEmpty())
        {
            for(int i = 0; i < myReservation.options.size(); i++)
            {
                Item tmpItem = new Item(myReservation.options.get(i));
                myItems.add(tmpItem);
            }
        }

        if(!myItems.isEmpty())
        {
            for(int i = 0; i < myItems.size(); i++)
            {
                Item tmpItem = myItems.get(i);
                CustomTextView optionTextView = new CustomTextView(getContext());
                optionTextView.setTextSizeMultiplierWithCustomFont(FontType.MEDIUM, 16);
                // The view id is the index in the combined list: two actions, one of them UNKNOWN,
                // plus three options give four rows with ids 0 to 3.
                optionTextView.setId(i);
                optionTextView.setText(tmpItem.getTitle(myReservation, getContext()));
                optionTextView.setOnClickListener(view -> {
                    // With no listener attached a tap does nothing and the sheet stays open; with
                    // one, the sheet is dismissed before the callback runs.
                    if(listener != null)
                    {
                        dismiss();
                        listener.onOptionClicked(MyReservationsListBottomSheetFragment.this, myReservation, tmpItem);
                    }
                });
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // Common.getDPFromInt converts 16 for this context, and that one value is used for
                // all four margins of each row.
                int sixteenPixels = Common.getDPFromInt(16, getContext());
                layoutParams.setMargins(sixteenPixels, sixteenPixels, sixteenPixels, sixteenPixels);
                optionTextView.setLayoutParams(layoutParams);

                optionsLinearLayout.addView(optionTextView);
            }
        }

    }

    /**
     * The listener is a plain field, not kept in the arguments, so a recreated fragment has none
     * until this is called again.
     */
    public void setListener(MyReservationsListBottomSheetListener listener) {
        this.listener = listener;
    }
}
