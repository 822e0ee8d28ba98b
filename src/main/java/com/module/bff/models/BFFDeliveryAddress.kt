/*
 * Keeps a delivery address as parsed from JSON, with all fields optional, including nested
 * facility hours and coordinates. It converts to the core model only on demand.
 */
package com.module.bff.models

import com.module.core.models.DeliveryAddress
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Maps the delivery address response from the bff to a [DeliveryAddress].
 */
@JsonClass(generateAdapter = true)
data class BFFDeliveryAddress(
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "address")
    val address: String? = null,
    @Json(name = "addressTwo")
    val addressTwo: String? = null,
    @Json(name = "zipCode")
    val zipCode: String? = null,
    @Json(name = "city")
    val city: String? = null,
    @Json(name = "state")
    val state: String? = null,
    @Json(name = "instructions")
    val instructions: String? = null,
    @Json(name = "isDoorman")
    val isDoorman: Boolean? = null,
    @Json(name = "isDefault")
    val isDefault: Boolean? = null,
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "closingTimeFlavorText")
    val closingTimeFlavorText: String? = null,
    @Json(name = "hours")
    val hours: List<BFFFacilityHours>? = null,
    @Json(name = "coordinates")
    val coordinates: Coordinate? = null
) {
    /**
     * Throws IllegalArgumentException if address, zipCode, city or state is null, checked in that
     * order. The other fields are relaxed: a null isDoorman becomes false, a null id goes through
     * orEmpty, and null hours become an empty list, otherwise each entry is converted. Missing
     * coordinates leave both latitude and longitude null, and isDefault passes through unchanged.
     */
    fun toDeliveryAddress() = DeliveryAddress(
        address = address ?: throw IllegalArgumentException("Required value (address) was null."),
        zipCode = zipCode ?: throw IllegalArgumentException("Required value (zipCode) was null."),
        city = city ?: throw IllegalArgumentException("Required value (city) was null."),
        state = state ?: throw IllegalArgumentException("Required value (state) was null."),
        name = name,
        addressTwo = addressTwo,
        instructions = instructions,
        isDoorman = isDoorman == true,
        id = id.orEmpty(),
        isDefault = isDefault,
        closingTimeFlavorText = closingTimeFlavorText,
        hours = hours?.map { it.toFacilityHours() }.orEmpty(),
        latitude = coordinates?.latitude,
        longitude = coordinates?.longitude
    )
}
