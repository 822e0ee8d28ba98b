/*
 * Cart-creation request body serialized by Moshi; accountId and prescriptionItemIds are required,
 * while otcItems, source and userId default to null when omitted.
 */
package com.module.bff.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFCreateCartRequest(
    @Json(name = "accountId")
    val accountId: String,
    @Json(name = "prescriptionItemIds")
    val prescriptionItemIds: List<String>,
    @Json(name = "otcItems")
    val otcItems: List<BFFOTCCartItem>? = null,
    @Json(name = "source")
    val source: String? = null,
    @Json(name = "userId")
    val userId: String? = null,
)
