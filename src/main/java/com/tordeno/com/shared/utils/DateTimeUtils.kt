/*
 * Supplies epoch-second timestamps and converts them across time zones with kotlinx-datetime. Most
 * helpers return whole seconds as Int and take zone ids as strings resolved by TimeZone.of, so a
 * bad id throws, except in convertTimestampTimeZone, which swallows the error. Defaults fall back
 * to the current time and system zone.
 */
package com.tordeno.com.shared.utils

import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

object DateTimeUtils {

    fun getCurrentTimestamp() : Long {
        return Clock.System.now().epochSeconds
    }

    @JvmStatic
    fun getCurrentLocalTimestamp() : Int {
        // Narrows the Long seconds to Int.
        return getCurrentTimestamp().toInt()
    }

    @JvmStatic
    fun getCurrentTimeZoneId() : String {
        return TimeZone.currentSystemDefault().id
    }

    @JvmStatic
    fun getDayTimestamp(
        isStart: Boolean,
        toTimeZone: String? = null,
        daysFromFromTimestamp: Int = 0,
        fromTimestamp: Int = getCurrentLocalTimestamp(),
        fromTimeZone: String = getCurrentTimeZoneId()
    ): Int {

        // The day is read in fromTimeZone, but its bounds are taken in toTimeZone when one is
        // given.
        val newTimeZone = if (toTimeZone != null) {
            TimeZone.of(toTimeZone)
        } else {
            TimeZone.of(fromTimeZone)
        }

        val localDate = Instant.fromEpochSeconds(fromTimestamp.toLong())
            .toLocalDateTime(TimeZone.of(fromTimeZone))
            .date.plus(daysFromFromTimestamp, DateTimeUnit.DAY)

        return if(isStart) {
            localDate
                .atStartOfDayIn(newTimeZone)
                .epochSeconds.toInt()
        } else {
            // Adds 23h 59m 59s plus sub-second parts to the instant and drops the fraction, so the
            // result is start + 86399.
            localDate
                .atStartOfDayIn(newTimeZone)
                .plus(23, DateTimeUnit.HOUR)
                .plus(59, DateTimeUnit.MINUTE)
                .plus(59, DateTimeUnit.SECOND)
                .plus(59, DateTimeUnit.MILLISECOND)
                .plus(59, DateTimeUnit.MICROSECOND)
                .epochSeconds.toInt()
        }
    }

    @JvmStatic
    fun getOffsetOfTimeZones(timeZone1: String, timeZone2: String, timestamp: Int = getCurrentTimestamp().toInt()): Int {
        val instant = Instant.fromEpochSeconds(timestamp.toLong())
        val tz1 = TimeZone.of(timeZone1)
        val tz2 = TimeZone.of(timeZone2)
        // Reads the instant's wall clock in tz1 as if it were tz2 time; its difference from the
        // instant gives tz1's offset minus tz2's, e.g. UTC+2 against UTC yields 7200.
        val offset1 = instant.toLocalDateTime(tz1).toInstant(tz2).epochSeconds
        val offset2 = instant.toLocalDateTime(tz2).toInstant(tz2).epochSeconds
        return (offset1 - offset2).toInt()
    }

    @JvmStatic
    fun convertTimestampTimeZone(timestamp: Int, fromTimeZone: String, toTimeZone: String): Int {
        if(fromTimeZone == toTimeZone){
            return timestamp
        }
        var convertedTimestamp = timestamp
        try {
            val localDateTime = Instant.fromEpochSeconds(timestamp.toLong())
                .toLocalDateTime(TimeZone.of(fromTimeZone))

            val month = localDateTime.monthNumber
            val day = localDateTime.dayOfMonth
            val year = localDateTime.year
            val hour = localDateTime.hour
            val minute = localDateTime.minute
            val second = localDateTime.second

            // Keeps the wall-clock fields, drops sub-seconds and re-reads them in toTimeZone; e.g.
            // 0 from UTC to a UTC+1 zone gives -3600. On any exception the input is returned.
            convertedTimestamp = LocalDateTime(
                year, month, day, hour, minute, second, 0,
            ).toInstant(TimeZone.of(toTimeZone)).epochSeconds.toInt()
        } catch (_: Exception) {
        }
        return convertedTimestamp
    }
}
