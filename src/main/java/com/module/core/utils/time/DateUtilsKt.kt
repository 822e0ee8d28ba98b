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
 * There is no lower bound, so any past date also counts as this week.
 */
val ZonedDateTime.isThisWeek: Boolean
    get() = toLocalDate() <=
            ZonedDateTime.now(zone).toLocalDate().plusWeeks(1)

fun ZonedDateTime.toLocalZone(): ZonedDateTime =
    withZoneSameInstant(ZoneId.systemDefault())
