/*
 * Carries a prescriber's name, address, phone and fax as optional JSON fields, and narrows them
 * down to a core prescriber.
 */
package com.module.bff.models.healthprofile

import com.module.core.models.healthprofile.HealthProfilePrescriber
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFHealthProfileMedicationPrescriber(
    val firstName: String? = null,
    val lastName: String? = null,
    val street: String? = null,
    val street2: String? = null,
    val city: String? = null,
    val state: String? = null,
    val zipCode: String? = null,
    val phone: String? = null,
    val fax: String? = null
) {
    /**
     * Only the two names are kept, and each null name becomes an empty string.
     */
    fun toModel() = HealthProfilePrescriber(
        firstName = firstName ?: "",
        lastName = lastName ?: ""
    )
}
