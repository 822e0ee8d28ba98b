/*
 * Tells where a health profile medication came from: IMPORTED_FROM_PHR or MANUALLY_SEARCHED.
 */
package com.module.core.models.healthprofile

enum class HealthProfileMedicationSource {
    IMPORTED_FROM_PHR,
    MANUALLY_SEARCHED,
}
