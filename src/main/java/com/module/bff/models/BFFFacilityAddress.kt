/*
 * Holds a facility address parsed from JSON, with all six fields nullable, and converts it to the
 * core FacilityAddress model.
 */
package com.module.bff.models

import com.module.core.models.FacilityAddress
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFFacilityAddress(
    @field:Json(name = "id") val id: String?,
    @field:Json(name = "address") val address: String?,
    @field:Json(name = "city") val city: String?,
    @field:Json(name = "name") val name: String?,
    @field:Json(name = "state") val state: String?,
    @field:Json(name = "zipCode") val zipCode: String?
) {
    /**
     * Arguments are evaluated in order, so the first null among id, address, city, name, state and
     * zipCode throws IllegalArgumentException and the remaining fields are not checked.
     */
    fun toFacilityAddress() =
        FacilityAddress(
            id = requireNotNull(id),
            address = requireNotNull(address),
            city = requireNotNull(city),
            name = requireNotNull(name),
            state = requireNotNull(state),
            zipCode = requireNotNull(zipCode)
        )
}
