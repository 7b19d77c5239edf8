package com.tordeno.com.shared.helpers

import com.tordeno.com.shared.utils.DateTimeUtils

object GuestRegistrationHelper {
    /**
     * Calculates date constraints for guest visit date pickers based on timezone offsets.
     *
     * This helper function determines the minimum selectable date and initial/constrained dates
     * for a date picker based on whether the local timezone differs from the dates' timezone.
     *
     * Same timezone:
     * - minDate: local current date
     * - startDate: given start date
     * - endDate: given end date
     *
     * Otherwise the dates are converted to the local timezone and the minimum date is
     * capped at the converted start date.
     */
    @JvmStatic
    fun getVisitDatePickerConfig(
        startDateTimestamp: Int,
        endDateTimestamp: Int,
        dateTimeZone: String,
        localTimeZone: String? = null,
        localTimeStamp: Int = DateTimeUtils.getCurrentTimestamp().toInt()
    ): GuestVisitDatePickerConfig {
        // A null localTimeZone never equals the non-null dateTimeZone, so it always takes the
        // conversion branch below.
        if (dateTimeZone == localTimeZone) {
            // No conversion is needed here. The minimum is the current time, which may fall after
            // the start, leaving the start date unselectable.
            return GuestVisitDatePickerConfig(
                minDateTimestamp = localTimeStamp,
                startDateTimestamp = startDateTimestamp,
                endMinDateTimestamp = startDateTimestamp,
                endDateTimestamp = endDateTimestamp,
            )
        } else {
            // A missing local zone falls back to the device time zone.
            val fromTimezoneId = localTimeZone ?: DateTimeUtils.getCurrentTimeZoneId()
            val localStartTimestamp = DateTimeUtils.convertTimestampTimeZone(
                startDateTimestamp,
                dateTimeZone,
                fromTimezoneId
            )
            val localEndTimestamp = DateTimeUtils.convertTimestampTimeZone(
                endDateTimestamp,
                dateTimeZone,
                fromTimezoneId
            )
            // Shifts the current time by the offset between the two zones, measured at the start
            // timestamp so that the zone rules for the visit date apply.
            val localMinDate =
                localTimeStamp + DateTimeUtils.getOffsetOfTimeZones(
                    dateTimeZone,
                    fromTimezoneId,
                    startDateTimestamp
                )
            // The minimum is the earlier of the two values, so the converted start stays
            // selectable. For example, a shifted now of 1000 and a start of 900 give 900.
            val minDateTimestamp = if (localMinDate > localStartTimestamp) {
                localStartTimestamp
            } else {
                localMinDate
            }
            return GuestVisitDatePickerConfig(
                minDateTimestamp = minDateTimestamp,
                startDateTimestamp = localStartTimestamp,
                endMinDateTimestamp = localStartTimestamp,
                endDateTimestamp = localEndTimestamp,
            )
        }
    }

    /**
     * Today uses a day offset of 0 and tomorrow uses 1. The same zone is passed as source and
     * target, so the current time is not shifted between zones.
     */
    @JvmStatic
    fun getTodayTomorrowTimestamp(
        isToday: Boolean,
        isStart: Boolean,
        toTimeZone: String
    ): Int {
        return getDayTimestamp(
            isStart = isStart,
            toTimeZone = toTimeZone,
            daysFromTimestamp = if (isToday) 0 else 1,
            fromTimestamp = DateTimeUtils.getCurrentLocalTimestamp(),
            fromTimeZone = toTimeZone,
        )
    }

    @JvmStatic
    fun getDayTimestamp(
        isStart: Boolean,
        toTimeZone: String,
        daysFromTimestamp: Int,
        fromTimestamp: Int,
        fromTimeZone: String,
    ): Int {
        return DateTimeUtils.getDayTimestamp(
            isStart = isStart,
            toTimeZone = toTimeZone,
            daysFromFromTimestamp = daysFromTimestamp,
            fromTimestamp = fromTimestamp,
            fromTimeZone = fromTimeZone,
        )
    }


    /**
     * Treats the timestamp as device-zone time and converts it to toTimeZone without moving it by
     * any days.
     */
    @JvmStatic
    fun convertTimestampTimezone(isStart: Boolean, timestamp: Int, toTimeZone: String): Int {
        return getDayTimestamp(
            isStart = isStart,
            toTimeZone = toTimeZone,
            daysFromTimestamp = 0,
            fromTimestamp = timestamp,
            fromTimeZone = DateTimeUtils.getCurrentTimeZoneId(),
        )
    }

}
