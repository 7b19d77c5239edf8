/*
 * Static helpers that set the text, visibility and clickability of amenity screen views from
 * filter, slot and booking state. Each one takes the target view first and writes to it directly.
 * None of them keeps state apart from the three bottom-sheet mode constants, which callers pass
 * back in as amenityBottomSheetState. Date and time text is built from DateUtil patterns, and
 * booking labels are fixed English strings, except for the review range, which uses a string
 * resource.
 */
package com.tordeno.android.golfer.amenities.adapters;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.amenities.models.Amenity;
import com.tordeno.android.golfer.amenities.models.AmenityComponent;
import com.tordeno.android.golfer.amenities.models.AmenityFilter;
import com.tordeno.android.golfer.amenities.models.AmenityFilterSettings;
import com.tordeno.android.golfer.entities.ExecutableAction;
import com.tordeno.android.util.BrandAttribute;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.DateUtil;
import com.tordeno.android.widget.ToolbarView;

import java.util.Date;

public class AmenityBindingAdapter {
    /**
     * Modes are compared by value. 2 (non-canvas list) matches neither branch of
     * amenityBottomSheetTopBarTitle, so in that mode the title text is left as it was.
     */
    public static int BOTTOM_SHEET_LIST_MODE = 0;
    public static int BOTTOM_SHEET_LIST_MODE_NON_CANVAS = 2;
    public static int BOTTOM_SHEET_REVIEW_MODE = 1;

    public static void amenityToolbarTitle(ToolbarView toolbarView, AmenityFilter filter, AmenityFilterSettings settings,
                                           Amenity.BookingViewMode bookingViewMode) {
        // The title is a day prefix followed by a date part. "Today, " is added when the start is
        // the same day as now, and "Tomorrow, " when it matches the day from
        // Common.getDayTimestamp(false, false); if neither matches, there is no prefix.
        boolean isStartDateToday = Common.getIsSameDay(filter.getStartDateTime(), new Date());
        String today = isStartDateToday ? "Today, " : "";
        boolean isStartDateTomorrow = Common.getIsSameDay(filter.getStartDateTime(), DateUtil.convertTimestampToDate(Common.getDayTimestamp(false, false)));
        String tomorrow = isStartDateTomorrow ? "Tomorrow, " : "";
        String dateString = today + tomorrow;
        // Multi-day mode shows a "MMM d - MMM d" span whose end comes from the duration at
        // intervalSelectedIndex, so that index must be valid for settings.durations. Other modes
        // show the start as "MMM d • h:mm a", ending in a time such as "• 9:30 AM".
        if (bookingViewMode == Amenity.BookingViewMode.MULTI_DAY) {
            dateString +=
                    DateUtil.convertDateToString(filter.getStartDateTime(), "MMM d", null)
                            + " - "
                            + DateUtil.convertDateToString(filter.getEndDateTime(settings.durations.get(filter.intervalSelectedIndex).value),
                            "MMM d", null);
        } else {
            dateString += DateUtil.convertDateToString(filter.getStartDateTime(), "MMM d \u2022 h:mm a", null);
        }

        toolbarView.setToolbarTitle(dateString);
    }

    public static void amenityBottomSheetTopBarTitle(TextView textView, int amenityBottomSheetState,
                                                     AmenityComponent component, AmenityComponent.Slot slot) {
        // Each mode needs its own object: a null component in list mode, or a null slot in review
        // mode, leaves the text unchanged.
        if (amenityBottomSheetState == BOTTOM_SHEET_LIST_MODE && component != null) {
            textView.setText(component.name);
        } else if (amenityBottomSheetState == BOTTOM_SHEET_REVIEW_MODE && slot != null) {
            textView.setText(slot.componentName);
        }
    }

    public static void amenityReviewTimeRange(TextView textView, int timestampStart, int timestampEnd) {
        String startTimeString = DateUtil.convertTimestampToString(timestampStart, "h:mm a", null);
        String timeRangeString = startTimeString;
        // An end of zero or less means there is no end time, so only the start, e.g. "9:00 AM", is
        // shown. Otherwise both times go into the amenity_review_time_range resource.
        if (timestampEnd > 0) {
            timeRangeString = textView.getContext().getString(R.string.amenity_review_time_range, startTimeString, DateUtil.convertTimestampToString(timestampEnd, "h:mm a", null));
        }
        textView.setText(timeRangeString);
    }

    public static void amenityBookingSlotButton(Button button, boolean bookingClosed, boolean booked,
                                                String bookingClosedTitle, boolean hideBookingBtn) {
        // Visibility is only ever set to GONE here; when hideBookingBtn is false, the button keeps
        // whatever visibility it already had.
        if (hideBookingBtn) {
            button.setVisibility(View.GONE);
        } else {
            if (!bookingClosed) {
                button.setText(booked ? "Booked" : "Book");
            } else {
                button.setText(bookingClosedTitle);
            }
        }
        // This is set even when the button is hidden. The button is clickable only if the booking
        // is neither closed nor booked, so booked=true with closed=false shows "Booked" and
        // ignores taps.
        button.setClickable(!bookingClosed && !booked);
    }

    public static void amenityEventBookingSlotButton(Button button, boolean bookingClosed, boolean booked,
                                                     boolean eventFull, boolean pastEvent) {
        // Any one of booked, full or past hides the button. Otherwise it is shown: a closed
        // booking turns it gray, labelled "Booking Closed" and unclickable, while an open one uses
        // the brand section color.
        if (booked || eventFull || pastEvent) {
            button.setVisibility(View.GONE);
        } else {
            button.setVisibility(View.VISIBLE);
            button.setText(bookingClosed ? "Booking Closed" : "Book");
            button.setClickable(!bookingClosed);
            button.setBackgroundColor(bookingClosed ? Color.GRAY : BrandAttribute.brandSectionColor());
        }
    }

    public static void amenityLinkedFeatureButton(Button button, ExecutableAction linkedAction) {
        if (linkedAction != null) {
            button.setVisibility(View.VISIBLE);
            button.setText(linkedAction.getTitle());
        } else {
            button.setVisibility(View.GONE);
        }
    }

    /**
     * Works like the two-argument form, but a title that Common.isStringValid accepts replaces the
     * action's own title. Without an action, the button is hidden whatever the title is.
     */
    public static void amenityLinkedFeatureButton(Button button, ExecutableAction linkedAction,
                                                  String linkedActionTitle) {
        if (linkedAction != null) {
            button.setVisibility(View.VISIBLE);
            button.setText(Common.isStringValid(linkedActionTitle) ? linkedActionTitle : linkedAction.getTitle());
        } else {
            button.setVisibility(View.GONE);
        }
    }
}
