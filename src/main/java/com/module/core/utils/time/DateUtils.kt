/*
 * Parses server date strings into ZonedDateTime values and formats them for display. The relative
 * strings compare against the device's current clock using the isToday, isTomorrow and isThisWeek
 * extensions. Apart from rfc3339Formatter, a formatter is built from a pattern constant on each
 * call.
 */
package com.module.core.utils.time

import android.content.res.Resources

import com.module.core.models.R

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.temporal.ChronoUnit

object DateUtils : DateTimeHelper {

    private const val RFC_3339_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"
    private const val YEAR_MONTH_DAY_FORMAT = "yyyy-MM-dd"
    private const val MONTH_PLUS_DAY_FORMAT = "MMMM d"
    private const val DAY_OF_WEEK_FORMAT = "EEEE"
    private const val MONTH_DAY_YEAR_FORMAT = "MM/dd/yyyy"
    private const val LOCAL_TIME_FORMAT = "h:mm a"
    private const val DETAIL_TIME_FORMAT = "MM/dd/yyyy h:mm a"
    private const val DETAIL_TIME_FORMAT_SHORT_YEAR = "MM/dd/yy h:mm a"

    /**
     * The quoted 'Z' is matched as literal text, so this formatter yields no zone of its own and
     * is only paired with an explicit GMT zone.
     */
    private val rfc3339Formatter = DateTimeFormatter.ofPattern(RFC_3339_FORMAT)

    /**
     * Uses the default ISO zoned parser rather than rfc3339Formatter, so both a trailing Z and an
     * offset like +02:00 are accepted; other shapes throw DateTimeParseException.
     */
    override fun parseRFC3339(dateString: String): ZonedDateTime =
        ZonedDateTime.parse(dateString)

    /**
     * The result is midnight of that day in the device's zone, not UTC.
     */
    override fun parseYearMonthDay(dateString: String): ZonedDateTime =
        LocalDate.parse(dateString, DateTimeFormatter.ofPattern(YEAR_MONTH_DAY_FORMAT))
            .atStartOfDay(ZoneId.systemDefault())

    override fun convertGMTDateStringToZonedDateTime(
        gmtDateString: String,
        newTimeZone: ZoneId
    ): ZonedDateTime {
        // The text is read as a wall-clock time, pinned to GMT, then shifted. For example, 12:00
        // GMT moved to America/New_York in winter gives 07:00.
        return ZonedDateTime.of(
            LocalDateTime.parse(gmtDateString, rfc3339Formatter),
            ZoneId.of("GMT")
        ).withZoneSameInstant(newTimeZone)
    }

    /**
     * Today and tomorrow are tested first because they also satisfy isThisWeek. Past dates and
     * dates more than a week ahead fall through to the "MMMM d" form.
     */
    override fun getRelativeDayString(date: ZonedDateTime, resources: Resources): String {
        return when {
            date.isToday -> resources.getString(R.string.today)
            date.isTomorrow -> resources.getString(R.string.tomorrow)
            date.isThisWeek -> DateTimeFormatter.ofPattern(DAY_OF_WEEK_FORMAT).format(date)
            else -> DateTimeFormatter.ofPattern(MONTH_PLUS_DAY_FORMAT).format(date)
        }
    }

    override fun getMonthDayYearString(date: ZonedDateTime): String {
        return DateTimeFormatter.ofPattern(MONTH_DAY_YEAR_FORMAT).format(date)
    }

    override fun getDeviceTimeZone(): String = ZoneId.systemDefault().id

    /**
     * The yyyy-MM-dd parts are reordered into MM/dd/yyyy; input that fails to parse comes back
     * unchanged.
     */
    fun convertYearMonthDayToMonthDayYear(input: String): String {
        return try {
            val formatter = DateTimeFormatter.ofPattern(YEAR_MONTH_DAY_FORMAT)
            val localDate = LocalDate.parse(input, formatter)
            DateTimeFormatter.ofPattern(MONTH_DAY_YEAR_FORMAT).format(localDate)
        } catch (e: DateTimeParseException) {
            // If parsing fails, return the input as-is
            input
        }
    }

    override fun getRelativeTimeString(date: ZonedDateTime, resources: Resources): String {
        val localDate = date.withZoneSameInstant(ZoneId.systemDefault())

        // until truncates to whole minutes and is positive for past times. A future date gives a
        // negative value and so reads as just now. Five minutes ago selects the min_ago plural
        // with 5. Thirty minutes ago shows the local time, such as "3:07 PM".
        val minutesDiff = localDate.until(ZonedDateTime.now(), ChronoUnit.MINUTES).toInt()
        return when {
            minutesDiff <= 1 -> resources.getString(R.string.just_now)
            minutesDiff <= 10 -> {
                resources.getQuantityString(
                    R.plurals.min_ago,
                    minutesDiff,
                    minutesDiff
                )
            }
            else -> getLocalTimeString(localDate)
        }
    }

    /**
     * Formats in the date's own zone; callers must convert beforehand if they need device-local
     * time.
     */
    override fun getLocalTimeString(date: ZonedDateTime): String =
        date.format(DateTimeFormatter.ofPattern(LOCAL_TIME_FORMAT))

    fun getDetailFormat(date: ZonedDateTime): String =
        date.format(DateTimeFormatter.ofPattern(DETAIL_TIME_FORMAT))

    fun getDetailFormatShortYear(date: ZonedDateTime): String =
        date.format(DateTimeFormatter.ofPattern(DETAIL_TIME_FORMAT_SHORT_YEAR))

}
