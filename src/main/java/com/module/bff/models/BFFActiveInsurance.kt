/*
 * A Moshi model for an active insurance record in which every field is an optional string.
 * toActiveInsurance turns it into the core ActiveInsurance. It requires seven of the fields and
 * needs startDate to come out of the date parser as a LocalDate. groupId is not passed to the core
 * model.
 */
package com.module.bff.models

import com.rennolin.capsule.ui.family.toLocalDateFromCapsuleDateString
import com.module.core.models.ActiveInsurance
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class BFFActiveInsurance(
    @Json(name = "cardholderId") val cardholderId: String? = null,
    @Json(name = "cardholderName") val cardholderName: String? = null,
    @Json(name = "groupId") val groupId: String? = null,
    @Json(name = "id") val id: String? = null,
    @Json(name = "patientId") val patientId: String? = null,
    @Json(name = "patientPlanDisplayName") val patientPlanDisplayName: String? = null,
    @Json(name = "planId") val planId: String? = null,
    @Json(name = "startDate") val startDate: String? = null,
) {
    /**
     * Each check throws IllegalArgumentException on the first null, in the order listed. After the
     * checks, smart casts let the non-null values go straight into ActiveInsurance.
     */
    fun toActiveInsurance(): ActiveInsurance {
        requireNotNull(id) { "Required value (id) was null." }
        requireNotNull(cardholderName) { "Required value (cardholderName) was null." }
        requireNotNull(patientPlanDisplayName) { "Required value (patientPlanDisplayName) was null." }
        requireNotNull(startDate) { "Required value (startDate) was null." }
        requireNotNull(planId) { "Required value (planId) was null." }
        requireNotNull(cardholderId) { "Required value (cardholderId) was null." }
        requireNotNull(patientId) { "Required value (patientId) was null." }
        // The parser's result is typed nullable. A null from it is rejected on the next line, just
        // like a missing field.
        val localStartDate: LocalDate? = startDate.toLocalDateFromCapsuleDateString()
        requireNotNull(localStartDate) { "Required value (localStartDate) was null." }

        return ActiveInsurance(
            id = id,
            cardholderName = cardholderName,
            cardholderId = cardholderId,
            patientPlanDisplayName = patientPlanDisplayName,
            startDate = localStartDate,
            planId = planId,
            patientId = patientId
        )
    }
}
