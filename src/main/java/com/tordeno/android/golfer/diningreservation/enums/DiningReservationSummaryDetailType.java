package com.tordeno.android.golfer.diningreservation.enums;

/**
 * Kinds of rows on the dining reservation summary.
 */
public enum DiningReservationSummaryDetailType {
    DEFAULT,
    EXTRA_TEXT,
    REQUIRED_INFO,
    COMMENT,
    DIETARY_RESTRICTIONS,
    SPECIAL_OCCASIONS,
    MEMBERS
}
