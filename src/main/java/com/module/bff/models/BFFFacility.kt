/*
 * Holds a facility as parsed from JSON, with every field nullable, and turns it into the core
 * Facility model. The conversion fails with IllegalArgumentException if any field is null.
 */
package com.module.bff.models

import com.module.core.models.Facility
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFFacility(
    @field:Json(name = "address") val address: BFFFacilityAddress?,
    @field:Json(name = "fax") val fax: String?,
    @field:Json(name = "id") val id: String?,
    @field:Json(name = "code") val code: String?,
    @field:Json(name = "phone") val phone: String?
) {
    /**
     * requireNotNull throws on the first null field, in declaration order; nested address fields
     * can still fail later, inside toFacilityAddress.
     */
    fun toFacility(): Facility {
        // Every value is checked before the address is converted
        val address = requireNotNull(address)
        val fax = requireNotNull(fax)
        val id = requireNotNull(id)
        val code = requireNotNull(code)
        val phone = requireNotNull(phone)
        return Facility(
            address = address.toFacilityAddress(),
            fax = fax,
            id = id,
            code = code,
            phone = phone
        )
    }
}
