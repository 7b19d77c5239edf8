/*
 * Holds the four local timestamps that bound a guest-visit date picker.
 */
package com.tordeno.com.shared.helpers

data class GuestVisitDatePickerConfig(
    val minDateTimestamp: Int,
    val startDateTimestamp: Int,
    val endMinDateTimestamp: Int,
    val endDateTimestamp: Int
)
