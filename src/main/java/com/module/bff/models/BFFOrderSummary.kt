/*
 * Holds an order summary as it arrives in JSON, with every field nullable and defaulting to null,
 * and turns it into the core OrderSummary. toOrderSummary rejects a missing required field, reads
 * the optional completion time as a GMT date, and hands each nested value to that type's own
 * converter.
 */
package com.module.bff.models

import com.module.core.models.OrderSummary
import com.module.core.utils.time.DateUtils
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZoneId

@JsonClass(generateAdapter = true)
data class BFFOrderSummary(
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "status")
    val status: BFFOrderStatus? = null,
    @Json(name = "statusText")
    val statusText: String? = null,
    @Json(name = "statusLastUpdated")
    val statusLastUpdated: String? = null,
    @Json(name = "items")
    val items: List<BFFOrderItemSummary>? = null,
    @Json(name = "completedAt")
    val completedAtGMTString: String? = null,
    @Json(name = "deliveryMethod")
    val deliveryMethod: BFFDeliveryMethod? = null,
    @Json(name = "reschedule")
    val reschedule: BFFReschedule? = null
) {
    fun toOrderSummary(): OrderSummary {
        // Each requireNotNull throws IllegalArgumentException with its message when the value is
        // null, and afterwards Kotlin treats the value as non-null, so the constructor below can
        // take it directly; completedAtGMTString and reschedule are not checked and may stay null.
        requireNotNull(id) { "Required value (id) was null." }
        requireNotNull(status) { "Required value (status) was null." }
        requireNotNull(statusText) { "Required value (statusText) was null." }
        requireNotNull(statusLastUpdated) { "Required value (statusLastUpdated) was null." }
        requireNotNull(items) { "Required value (items) was null." }
        requireNotNull(deliveryMethod) { "Required value (deliveryMethod) was null." }

        // A missing completion string gives a null completedAt instead of an error; a present one
        // is parsed with the GMT zone.
        val completedAt = completedAtGMTString?.let {
            DateUtils.convertGMTDateStringToZonedDateTime(
                it,
                ZoneId.of("GMT")
            )
        }

        return OrderSummary(
            id = id,
            status = status.toOrderStatus(),
            statusText = statusText,
            statusLastUpdated = statusLastUpdated,
            items = items.map { it.toOrderItemSummary() },
            completedAt = completedAt,
            deliveryMethod = deliveryMethod.toDeliveryMethod(),
            reschedule = reschedule?.toReschedule()
        )
    }
}
