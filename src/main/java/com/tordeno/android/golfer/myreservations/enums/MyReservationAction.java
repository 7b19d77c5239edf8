package com.tordeno.android.golfer.myreservations.enums;

import android.content.Context;

import com.tordeno.android.golfer.R;

/**
 * This enum defines the available actions that can be performed on a reservation, each mapped to
 * the string that identifies it.
 */
public enum MyReservationAction {
    VIEW("view"),
    VIEW_DETAILS("view_details"),
    CHECK_IN("check_in"),
    CANCEL("cancel"),
    EDIT("edit"),
    UPDATE_PARTY_SIZE("update_party_size"),
    UPDATE_PARTY_SIZE_WITH_ATTENDEES("update_party_size_with_attendees"),
    SHARE("share"),
    UNKNOWN("unknown"),
    /**
     * The identifying string differs from the constant name, so lookups must pass
     * "add_to_calendar", not "calendar".
     */
    CALENDAR("add_to_calendar");

    private String actionString;

    MyReservationAction(String actionString) {
        this.actionString = actionString;
    }

    public String stringValue() {
        return actionString;
    }

    /**
     * This method returns the string that should be used for displaying the action name to the user.
     * Unknown actions return an empty string.
     */
    public String getDisplayString(MyReservationType parentType, Context context) {
        String displayString = "";

        // UNKNOWN has no case and falls to default, so it returns the empty string. A new constant
        // added without a case here would also display as empty.
        switch (this) {
            //********** View actions *********//
            case VIEW:
            case VIEW_DETAILS:
                displayString = context.getString(R.string.view);
                break;

            //********** Check in actions *********//
            case CHECK_IN:
                displayString = context.getString(R.string.myres_check_in);
                break;

            //********** Edits *********//
            case EDIT:
                displayString = context.getString(R.string.edit);
                break;

            //********** Party size no attendee *********//
            case UPDATE_PARTY_SIZE:
                displayString = context.getString(R.string.myres_update_party_size);
                break;

            //********** Party size with attendee *********//
            case UPDATE_PARTY_SIZE_WITH_ATTENDEES:
                displayString = context.getString(R.string.myres_update_attendees);
                break;

            //********** Share *********//
            case SHARE:
                displayString = context.getString(R.string.share);
                break;

            //********** Cancel *********//
            case CANCEL:
                displayString = context.getString(R.string.cancel);
                break;

            //********** Calendar *********//
            case CALENDAR:
                displayString = context.getString(R.string.myres_add_to_calendar);
                break;

            //********* Unknown *********//
            default:
                break;
        }

        return displayString;
    }

    /**
     * This method converts a provided string into its corresponding {@link MyReservationAction}. If no matching
     * action type is found for the given string, the {@link MyReservationAction#UNKNOWN} type is returned.
     */
    public static MyReservationAction valueFromString(String actionString) {
        MyReservationAction[] actions = MyReservationAction.values();
        for (MyReservationAction type : actions) {
            // Matching ignores case, so "CHECK_IN" and "check_in" both resolve to CHECK_IN. A null
            // input never matches and ends at UNKNOWN.
            if (type.stringValue().equalsIgnoreCase(actionString)) {
                return type;
            }
        }

        return MyReservationAction.UNKNOWN;
    }
}
