/*
 * Holds a medication's pharmacy fields as read from JSON, each optional with a null default;
 * toModel passes them unchanged into a HealthProfilePharmacy.
 */
package com.module.bff.models.healthprofile

import com.module.core.models.healthprofile.HealthProfilePharmacy
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFHealthProfileMedicationPharmacy(

        val name: String? = null,

        val street: String? = null,

        val phone: String? = null

) {
    fun toModel(): HealthProfilePharmacy {
        return HealthProfilePharmacy(
                name = name,
                street = street,
                phone = phone
        )
    }
}
