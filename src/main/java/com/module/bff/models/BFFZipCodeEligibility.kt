/*
 * Holds the delivery eligibility fields read from JSON, all optional, and turns them into the core
 * ZipCodeEligibility model.
 */
package com.module.bff.models

import com.module.core.models.ZipCodeEligibility
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFZipCodeEligibility(
    @Json(name = "isDeliverable") val isDeliverable: Boolean? = null,
    @Json(name = "tier") val tier: String? = null,
    @Json(name = "facility") val facility: String? = null,
    @Json(name = "tierId") val tierId: Int? = null
)  {
    /**
     * Throws IllegalArgumentException when isDeliverable is null, because that is the only field
     * this conversion requires; tier, facility and tierId pass through unchanged, including when
     * they are null.
     */
    fun toZipCodeEligibility(): ZipCodeEligibility {
        requireNotNull(isDeliverable) { "Required value (isDeliverable) was null." }
        return ZipCodeEligibility(
            isDeliverable = isDeliverable,
            tier = tier,
            facility = facility,
            tierId = tierId
        )
    }
}
