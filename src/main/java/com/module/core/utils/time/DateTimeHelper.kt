/*
 * Declares date parsing into ZonedDateTime and date formatting for display, implemented by the
 * DateUtils object. The relative day and relative time methods take Resources so they can return
 * localized words such as "today" or "just now" instead of a formatted date.
 */
package com.module.core.utils.time

import android.content.res.Resources

import java.time.ZoneId
import java.time.ZonedDateTime

interface DateTimeHelper {

    fun parseRFC3339(dateString: String): ZonedDateTime

    fun parseYearMonthDay(dateString: String): ZonedDateTime

    fun convertGMTDateStringToZonedDateTime(
        gmtDateString: String,
        newTimeZone: ZoneId
    ): ZonedDateTime

    fun getRelativeDayString(date: ZonedDateTime, resources: Resources): String

    fun getMonthDayYearString(date: ZonedDateTime): String

    fun getDeviceTimeZone(): String

    fun getRelativeTimeString(date: ZonedDateTime, resources: Resources): String

    fun getLocalTimeString(date: ZonedDateTime): String

}
