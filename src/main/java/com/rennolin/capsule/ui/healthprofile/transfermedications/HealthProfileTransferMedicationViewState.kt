/*
 * Immutable state for picking medications to transfer, holding categorized lists, search results,
 * selected ids and error models. The merged lists below are computed once at construction, so each
 * copy() recomputes them.
 */
package com.rennolin.capsule.ui.healthprofile.transfermedications

import com.rennolin.capsule.ui.error.ErrorDisplayModel
import com.module.api.data.utils.utils.UIText
import com.module.core.models.healthprofile.HealthProfileMedication

data class HealthProfileTransferMedicationViewState(
    val isLoading: Boolean = false,

    val transferableMedications: List<HealthProfileMedication> = emptyList(),
    val controlledMedications: List<HealthProfileMedication> = emptyList(),
    val capsuleFilledMedications: List<HealthProfileMedication> = emptyList(),
    val unavailableMedications: List<HealthProfileMedication> = emptyList(),
    val searchedMedications: List<HealthProfileMedication> = emptyList(),
    val selectedMedicationIds: Set<String> = emptySet(),

    val validationError: UIText? = null,
    val errorDisplayModel: ErrorDisplayModel? = null,
) {
    /**
     * Each merged list puts the preloaded category first, then the searched medications that pass
     * that category's check; a searched medication lands in every list whose check it passes.
     */
    val allTransferableMeds = transferableMedications + searchedMedications.filter { it.isTransferableMedication() }
    val allControlledMeds = controlledMedications + searchedMedications.filter { it.isControlledMedication() }
    val allCapsuleFilledMeds = capsuleFilledMedications + searchedMedications.filter { it.isFilledByCapsule }
    val allUnavailableMeds = unavailableMedications + searchedMedications.filter { it.isUnavailableMedication() }

    /**
     * False when nothing is transferable, even though containsAll on an empty list would be true.
     * Extra selected ids do not matter: transferable ids a, b with selection {a, b, c} gives true.
     */
    val areAllMedsSelected = allTransferableMeds.isNotEmpty() && selectedMedicationIds.containsAll(allTransferableMeds.map { it.id })
}
