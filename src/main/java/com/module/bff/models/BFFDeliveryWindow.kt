/*
 * Holds delivery window data as decoded by Moshi from the BFF, with every field optional.
 * toDeliveryWindow turns it into the core DeliveryWindow: it requires five of the fields and
 * resolves the timezone string to a ZoneId. It then converts both GMT date strings into that zone
 * through the supplied DateTimeHelper.
 */
package com.module.bff.models

import com.module.bff.BFFDeliveryWindowCategory
import com.module.core.models.DeliveryWindow
import com.module.core.utils.time.DateTimeHelper
import com.module.core.utils.time.DateUtils
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZoneId

/**
 * This represents a Delivery Window as returned by the BFF, before it is mapped to the core
 * [DeliveryWindow] model.
 */
@JsonClass(generateAdapter = true)
public data class BFFDeliveryWindow(
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "startDate")
    val startDateStringInGMT: String? = null,
    @Json(name = "endDate")
    val endDateStringInGMT: String? = null,
    @Json(name = "isAvailable")
    val isAvailable: Boolean? = null,
    @Json(name = "isActive")
    val isActive: Boolean? = null,
    @Json(name = "category")
    val category: BFFDeliveryWindowCategory? = null,
    @Json(name = "facilityTimezone")
    val facilityTimezone: String? = null
) {
    /**
     * Maps this to the core [DeliveryWindow], converting the GMT date strings into the facility's
     * time zone. Throws [IllegalArgumentException] if a required value is null.
     */
    public fun toDeliveryWindow(
        dateTimeHelper: DateTimeHelper = DateUtils,
    ): DeliveryWindow {
        // Required fields are checked in this order, so when several are null the message names
        // the first one: id, facilityTimezone, start, end, then isActive.
        val id = requireNotNull(this.id) { "Required value (id) was null." }
        val facilityTimezone =
            requireNotNull(facilityTimezone) { "Required value (facilityTimezone) was null." }
        val startDateStringInGMT = requireNotNull(startDateStringInGMT) {
            "Required value (startDateStringInGMT) was null."
        }
        val endDateStringInGMT = requireNotNull(endDateStringInGMT) {
            "Required value (endDateStringInGMT) was null."
        }
        val isActive = requireNotNull(isActive) { "Required value (isActive) was null." }
        // ZoneId.of throws a DateTimeException for a malformed or unknown zone ID, so a bad
        // timezone string fails here and not as an IllegalArgumentException.
        val zoneId = ZoneId.of(facilityTimezone)
        // Both dates use the same zoneId, so start and end are expressed in the facility's zone.
        val startDateInZone = dateTimeHelper.convertGMTDateStringToZonedDateTime(
            startDateStringInGMT,
            zoneId
        )
        val endDateInZone = dateTimeHelper.convertGMTDateStringToZonedDateTime(
            endDateStringInGMT,
            zoneId
        )

        // isAvailable and category are optional: a missing isAvailable becomes false, and a
        // missing category stays null instead of being mapped.
        return DeliveryWindow(
            id = id,
            facilityTimezone = zoneId,
            startDate = startDateInZone,
            endDate = endDateInZone,
            isAvailable = isAvailable ?: false,
            isActive = isActive,
            category = category?.toDeliveryWindowCategory()
        )
    }
}
