/*
 * Maps the JSON values "regular" and "all_day" to an enum and converts each constant one-to-one
 * into the core DeliveryWindowCategory.
 */
package com.module.bff

import com.module.core.models.DeliveryWindowCategory
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class BFFDeliveryWindowCategory {
    @Json(name = "regular")
    REGULAR,
    @Json(name = "all_day")
    ALL_DAY;

    fun toDeliveryWindowCategory(): DeliveryWindowCategory {
        // The when has no else branch, so adding a constant without a mapping fails to compile.
        return when (this) {
            REGULAR -> DeliveryWindowCategory.REGULAR
            ALL_DAY -> DeliveryWindowCategory.ALL_DAY
        }
    }
}
