/*
 * Immutable snapshot of the health-profile medication screen, the type carried by the delegate's
 * medsViewState flow.
 */
package com.rennolin.capsule.ui.healthprofile.shared.healthprofilemeds

import com.rennolin.capsule.ui.error.ErrorDisplayModel
import com.module.api.data.utils.utils.UIText
import com.module.core.models.healthprofile.HealthProfileMedicationGroup

/**
 * Every field has a default, so the no-argument constructor yields an empty state with no loading,
 * selection or error.
 */
data class HealthProfileMedsViewState(
    val isLoadingMeds: Boolean = false,
    val rxMedsWereSuccessfullyLoaded: Boolean = false,

    val isSaveProfileLoading: Boolean = false,

    val medicationGroups: List<HealthProfileMedicationGroup> = emptyList(),
    val selectedMedicationIds: Set<String> = emptySet(),
    val validationError: UIText? = null,
    val errorDisplayModel: ErrorDisplayModel? = null,
)
