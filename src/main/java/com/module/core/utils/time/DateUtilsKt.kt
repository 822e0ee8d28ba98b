@file:JvmName("DateUtilsKt")

package com.module.core.utils.time

import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * "Now" is taken in the date's own zone, not the device zone.
 */
val ZonedDateTime.isToday: Boolean
    get() = toLocalDate() ==
            ZonedDateTime.now(zone).toLocalDate()

val ZonedDateTime.isTomorrow: Boolean
    get() = toLocalDate() ==
            ZonedDateTime.now(zone).toLocalDate().plusDays(1)

/**
 * Covers today through one week ahead; past dates do not count as this week.
 */
val ZonedDateTime.isThisWeek: Boolean
    get() {
        val today = ZonedDateTime.now(zone).toLocalDate()
        return toLocalDate() in today..today.plusWeeks(1)
    }

fun ZonedDateTime.toLocalZone(): ZonedDateTime =
    withZoneSameInstant(ZoneId.systemDefault())
