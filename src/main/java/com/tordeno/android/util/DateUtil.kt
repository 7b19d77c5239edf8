/*
 * Converts between whole-second Int timestamps, Date objects and formatted strings, and builds
 * readable descriptions of times for display. Most conversions build a new SimpleDateFormat with
 * getLocale(), which returns Locale.US, unless the caller passes another locale.
 * convertDateStringFormat uses java.time instead. Parse and format errors are caught, printed and
 * returned as null rather than thrown. The display helpers combine these conversions with string
 * resources: getAtDateTimeString uses dayOfWeekName, convertDateRangeToString uses isSameDate, and
 * contextual uses startOfDay with a Joda Period.
 */
package com.tordeno.android.util

import android.content.Context
import android.text.format.DateFormat
import android.text.format.DateUtils
import com.tordeno.android.golfer.R
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.ResolverStyle
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.joda.time.LocalDate
import org.joda.time.Period

object DateUtil {

    /**
     * Hour without a leading zero plus AM/PM marker, e.g. "3:05 PM" under the US locale.
     */
    const val SINGLE_DAY_FORMAT: String = "h:mm a"
    /**
     * Abbreviated weekday, abbreviated month and day number, followed by the same 12-hour time as
     * SINGLE_DAY_FORMAT.
     */
    const val MULTI_DAY_FORMAT: String = "E, MMM d, h:mm a"
    /**
     * Seconds are the literal text "00". Under SimpleDateFormat, the Z letters write an RFC 822
     * offset such as +0100.
     */
    const val ISO_FORMAT: String = "yyyy-MM-dd'T'HH:mm:00ZZZZ"

    @JvmStatic
    fun currentTimestamp(): Int {
        // Dividing by 1000 drops the milliseconds, e.g. 12,345 ms becomes 12.
        return (Calendar.getInstance().timeInMillis / 1000).toInt()
    }

    /**
     * Convert a dateString to a Date object
     */
    @JvmStatic
    fun convertStringToDateTime(
        dateString: String,
        format: String,
        locale: Locale? = getLocale(),
    ): Date? {
        return try {
            // A null locale falls back to getLocale(). SimpleDateFormat is lenient by default, so
            // out-of-range fields roll over, e.g. day 32 moves into the next month. Text after a
            // matching prefix is ignored.
            val parser = SimpleDateFormat(format, locale ?: getLocale())
            parser.parse(dateString)
        } catch (e: Exception) {
            e.printStackTrace()

            null
        }
    }

    /**
     * Convert a dateString in one format to another format. This function first converts the date
     * string to a Date object and then from the Date object to another
     * format.
     */
    @JvmStatic
    fun convertStringDateTimeFormat(
        fromFormat: String, toFormat: String, dateTimeString: String,
        locale: Locale? = getLocale(),
    ): String? {
        var stringRet: String? = null
        try {
            // Parsing does not receive the locale argument, so it always uses getLocale(). The
            // locale only shapes the output, and a failed parse leaves the result null.
            val dateRet = convertStringToDateTime(dateTimeString, fromFormat)
            if (dateRet != null) {
                val formatter = SimpleDateFormat(toFormat, locale ?: getLocale())
                stringRet = formatter.format(dateRet)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return stringRet
    }

    /**
     * Formats in the device's default time zone. An invalid pattern makes the SimpleDateFormat
     * constructor throw, and the catch turns that into null.
     */
    @JvmStatic
    fun convertDateToString(
        date: Date, toFormat: String,
        locale: Locale? = getLocale(),
    ): String? {
        var stringRet: String? = null
        try {
            val formatter = SimpleDateFormat(toFormat, locale ?: getLocale())
            stringRet = formatter.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return stringRet
    }

    /**
     * Convert timestamp to date object
     * A timestamp is the number of seconds that have elapsed since
     * 1/1/1970, so this conversion occurs by multiplying the timestamp
     * by 1000, and using that number of milliseconds to construct a Date object
     */
    @JvmStatic
    fun convertTimestampToDate(timestamp: Int): Date {
        // Multiplying by 1000L widens the product to Long, so large second counts cannot overflow
        // Int, e.g. 90 becomes 90,000 ms past the epoch.
        return Date(timestamp * 1000L)
    }

    /**
     * Convert a timestamp to a string form of a date/time
     */
    @JvmStatic
    fun convertTimestampToString(
        timestamp: Int, toFormat: String,
        locale: Locale? = getLocale(),
    ): String? {
        // Same as the overload that takes a TimeZone, but formats in the device's default zone.
        var stringRet: String? = null
        try {
            val formatter = SimpleDateFormat(toFormat, locale ?: getLocale())
            stringRet = formatter.format(convertTimestampToDate(timestamp))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return stringRet
    }

    @JvmStatic
    @JvmOverloads
    fun convertDateStringFormat(
        dateTimeString: String?,
        currentFormat: String?,
        expectedFormat: String?,
        useUSLocale: Boolean = false,
    ): String? {
        var stringRet: String? = null
        try {
            // Without useUSLocale, both formatters use the default locale. SMART resolving clamps
            // an impossible day to the month's last valid day, e.g. day 31 in a 30-day month
            // becomes 30.
            var formatterInput = DateTimeFormatter.ofPattern(currentFormat)
                .withResolverStyle(ResolverStyle.SMART)
            var formatterOutput = DateTimeFormatter.ofPattern(expectedFormat)

            if (useUSLocale) {
                formatterInput =
                    DateTimeFormatter.ofPattern(currentFormat, Locale.US)
                        .withResolverStyle(ResolverStyle.SMART)
                // With useUSLocale, English month and day names are read by US rules, while the
                // output is written for the device locale.
                formatterOutput = DateTimeFormatter.ofPattern(expectedFormat, Locale.getDefault())
            }
            // LocalDateTime.parse needs both date and time fields. A date-only pattern, a null
            // string or a null pattern throws, and the method returns null.
            val date = LocalDateTime.parse(dateTimeString, formatterInput)
            stringRet = date.format(formatterOutput)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return stringRet
    }

    /**
     * Convert a timestamp to a string form of a date/time with a specific
     * time zone - not necessarily the timezone of the user's device
     */
    @JvmStatic
    fun convertTimestampToString(
        timestamp: Int, toFormat: String, timeZone: TimeZone,
        locale: Locale? = getLocale(),
    ): String? {
        var stringRet: String? = null
        try {
            val formatter = SimpleDateFormat(toFormat, locale ?: getLocale())
            // Fields are computed in the given zone, e.g. timestamp 0 with "HH" gives 00 in UTC
            // but 19 in a zone at -05:00.
            formatter.timeZone = timeZone
            stringRet = formatter.format(convertTimestampToDate(timestamp))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return stringRet
    }

    @JvmStatic
    fun convertStringToTimestamp(dateString: String, format: String): Int? {
        var timestamp: Int? = null
        try {
            // Parsing uses getLocale(). A failed parse leaves the result null.
            val date: Date? = convertStringToDateTime(dateString, format)
            if (date != null) {
                // convert date to time in milliseconds, but since we want seconds, divide this by 1000
                timestamp = convertDateToTimestamp(date)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return timestamp
    }

    /**
     * Return a context-sensitive string version of the day and time for timestamp
     */
    @JvmStatic
    fun getAtDateTimeString(context: Context, timestamp: Int): String? {
        val calendar = Calendar.getInstance(Locale.getDefault())
        // DateUtils.isToday then compares these milliseconds against the device's current calendar
        // day.
        calendar.timeInMillis = timestamp * 1000L

        val date = calendar.time
        // Formats under the US locale. The result is "3:05 PM" for today, and "Monday @ 3:05 PM"
        // for any other day, with the weekday name taken from string resources.
        var timeString = convertDateToString(date, DateUtil.SINGLE_DAY_FORMAT)

        return if (DateUtils.isToday(calendar.timeInMillis)) {
            if (timeString == null) {
                timeString = "--"
            }
            timeString // if it's today, only the time is shown
        } else {
            "${calendar.dayOfWeekName(context)} @ $timeString"
        }
    }

    /**
     * Convert a Date object to a timestamp
     */
    @JvmStatic
    fun convertDateToTimestamp(date: Date): Int {
        // Truncates toward zero, e.g. 1,999 ms becomes 1 second.
        return (date.time / 1000).toInt()
    }

    /**
     * Check to see if the system 24 hour time setting is on.
     */
    @JvmStatic
    fun isDevice24HourFormatted(context: Context): Boolean {
        return DateFormat.is24HourFormat(context)
    }

    /**
     * Compare two Date objects to see if they represent the same day
     */
    @JvmStatic
    fun isSameDate(date1: Date, date2: Date): Boolean {
        val calendar1 = Calendar.getInstance()
        val calendar2 = Calendar.getInstance()
        calendar1.time = date1
        calendar2.time = date2

        // Compares year and day of year in the default time zone, so 23:30 and 00:15 on the next
        // day give false.
        return ((calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR))
                && (calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR)))
    }

    @JvmStatic
    fun convertDateRangeToString(context: Context, startTime: Date, endTime: Date): String {
        // On a single day, both ends show only the time, e.g. "9:00 AM" and "11:30 AM" inside
        // R.string.date_time_range. Across days, both ends also show the weekday and the date.
        return if (isSameDate(startTime, endTime)) {
            context.getString(
                R.string.date_time_range,
                DateUtil.convertDateToString(startTime, DateUtil.SINGLE_DAY_FORMAT),
                DateUtil.convertDateToString(endTime, DateUtil.SINGLE_DAY_FORMAT),
            )
        } else {
            context.getString(
                R.string.date_time_range,
                DateUtil.convertDateToString(startTime, DateUtil.MULTI_DAY_FORMAT),
                DateUtil.convertDateToString(endTime, DateUtil.MULTI_DAY_FORMAT),
            )
        }
    }

    /**
     * Every locale parameter in this object defaults to this value, so output defaults to US
     * conventions regardless of device settings.
     */
    @JvmStatic
    fun getLocale(): Locale {
        return getDefaultLocale()
    }

    @JvmStatic
    private fun getDefaultLocale(): Locale {
        return Locale.US
    }

    /**
     * Describes how many days, weeks or months before today the receiver's calendar day falls.
     */
    fun Date.contextual(context: Context): String {
        val calendar: Calendar = Calendar.getInstance()
        // Both ends are cut to midnight, so the time of day does not matter: 23:59 yesterday
        // against 00:01 today is still one day, shown as "yesterday".
        val startDate: LocalDate = LocalDate.fromCalendarFields(calendar.startOfDay(this))

        val calendarToday: Calendar = Calendar.getInstance()
        val endDate: LocalDate = LocalDate.fromCalendarFields(calendarToday.startOfDay(Date()))

        // The standard Joda period type splits the gap into years, months, weeks and days, e.g. 10
        // days becomes 1 week and 3 days, which is shown as "one week ago".
        val period = Period(startDate, endDate)

        return if (period.years > 0) {
            // Results older than a year are still given in months, e.g. 1 year and 2 months gives
            // 14.
            val months = period.years * 12 + period.months
            context.getString(R.string.x_months_ago, months)
        } else if (period.months > 0) {
            if (period.months == 1) {
                context.getString(R.string.one_month_ago)
            } else {
                context.getString(R.string.x_months_ago, period.months)
            }
        } else if (period.weeks > 0) {
            if (period.weeks == 1) {
                context.getString(R.string.one_week_ago)
            } else {
                context.getString(R.string.x_weeks_ago, period.weeks)
            }
        } else {
            // Only the leftover days below a week reach this point, so values 2 to 6 use
            // x_days_ago.
            when (period.days) {
                1 -> context.getString(R.string.yesterday)
                0 -> context.getString(R.string.today)
                else -> context.getString(R.string.x_days_ago, period.days)
            }
        }
    }

    /**
     * Positive for future dates and negative for past ones. Both sides are truncated to whole
     * seconds.
     */
    fun Date.secondsFromNow(): Int = DateUtil.convertDateToTimestamp(this) - DateUtil.currentTimestamp()

    /**
     * The difference is taken in whole seconds first, so the result is always a multiple of 1000.
     */
    fun Date.milliSecondsFromNow(): Long =
        (DateUtil.convertDateToTimestamp(this) - DateUtil.currentTimestamp()) * 1000L

    /**
     * dateStyle and timeStyle are java.text.DateFormat constants such as SHORT. This uses the
     * device locale, unlike the US default elsewhere. Uppercasing turns markers like "pm" and
     * month names into capitals.
     */
    fun Date.toDateTimeString(dateStyle: Int, timeStyle: Int): String {
        val simpleDateFormat: java.text.DateFormat =
            java.text.DateFormat.getDateTimeInstance(dateStyle, timeStyle, Locale.getDefault())
        return simpleDateFormat.format(this).uppercase()
    }

    fun Calendar.dayOfWeekName(context: Context): String {
        return when (this.get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> {
                context.getString(R.string.sunday)
            }

            Calendar.MONDAY -> {
                context.getString(R.string.monday)
            }

            Calendar.TUESDAY -> {
                context.getString(R.string.tuesday)
            }

            Calendar.WEDNESDAY -> {
                context.getString(R.string.wednesday)
            }

            Calendar.THURSDAY -> {
                context.getString(R.string.thursday)
            }

            Calendar.FRIDAY -> {
                context.getString(R.string.friday)
            }

            Calendar.SATURDAY -> {
                context.getString(R.string.saturday)
            }

            else -> {
                // Calendar.DAY_OF_WEEK returns only 1 to 7, so this fallback to Sunday exists only
                // to make the when exhaustive.
                context.getString(R.string.sunday)
            }
        }
    }

    /**
     * Mutates the receiver and returns it, and keeps the receiver's time zone. That is why
     * contextual uses a separate Calendar for each date.
     */
    fun Calendar.startOfDay(date: Date): Calendar {
        this.time = date

        this.set(Calendar.HOUR_OF_DAY, 0)
        this.set(Calendar.MINUTE, 0)
        this.set(Calendar.SECOND, 0)
        this.set(Calendar.MILLISECOND, 0)

        return this
    }

    /**
     * The receiver is a count of seconds. Zero units are skipped except seconds, e.g. 3605 gives
     * "1h 5s" and 0 gives "0s". With full = false, seconds are dropped only when there is at least
     * one day: 90061 gives "1d 1h 1m " with a trailing space, instead of "1d 1h 1m 1s".
     */
    fun Long.contextualTimeParts(full: Boolean = true): String {
        val sb = StringBuilder()

        // Days
        val secondsPerDay = 24 * 60 * 60 // 86400 seconds in a day
        val days = this / secondsPerDay
        if (days > 0) {
            sb.append("${days}d ")
        }

        // Hours
        val remainingSecondsAfterDays = this % secondsPerDay
        val secondsPerHour = 60 * 60 // 3600 seconds in an hour
        val hours = remainingSecondsAfterDays / secondsPerHour
        if (hours > 0) {
            sb.append("${hours}h ")
        }

        // Minutes
        val remainingSecondsAfterHours = remainingSecondsAfterDays % secondsPerHour
        val secondsPerMinute = 60 // 60 seconds in a minute
        val minutes = remainingSecondsAfterHours / secondsPerMinute
        if (minutes > 0) {
            sb.append("${minutes}m ")
        }

        // Seconds (remaining)
        if (full || days <= 0) {
            val remainingSeconds = remainingSecondsAfterHours % secondsPerMinute
            sb.append("${remainingSeconds}s")
        }

        return sb.toString()
    }
}
