package com.module.core.utils.time

import java.time.LocalTime
import java.time.format.DateTimeFormatter

/**
 * This formatter formats the start and end times for a delivery window to a time interval text. If
 * the start time is AM and end time is PM the interval is of the form 9AM - 2PM simply 9-2 is
 * ambiguous. If both start time and end time are AM then the format 9-11AM is used.
 */
object TimeIntervalFormatter {
    private fun getAmPmHourString(time: LocalTime, appendSuffix: Boolean): String {
        // Minutes are dropped, so 9:30 prints as "9". The AM/PM text follows the default locale.
        val pattern = if (appendSuffix) { "h a" } else { "h" }

        return DateTimeFormatter.ofPattern(pattern).format(time)
    }

    fun format(startTime: LocalTime, endTime: LocalTime): String {
        // The start gets a suffix only when the end is noon or later. So 9:00–14:00 gives "9 AM -
        // 2 PM", and 9:00–11:00 gives "9 - 11 AM".
        val includeSuffixForStart = (startTime.isBefore(LocalTime.NOON) && (endTime == LocalTime.NOON || endTime.isAfter(LocalTime.NOON)))
        return getAmPmHourString(startTime, includeSuffixForStart) + " - " + getAmPmHourString(endTime, true)
    }

    fun accessibleFormat(startTime: LocalTime, endTime: LocalTime): String {
        return getAmPmHourString(startTime, true) + " - " + getAmPmHourString(endTime, true)
    }
}
