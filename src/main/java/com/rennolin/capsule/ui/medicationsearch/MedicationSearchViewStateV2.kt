/*
 * Immutable state for the medication search screen, holding the query text, the results, the
 * current selections and an optional input error string resource.
 */
package com.rennolin.capsule.ui.medicationsearch

import androidx.annotation.StringRes
import com.module.core.models.Medication

data class MedicationSearchViewStateV2(
    val searchText: String = "",
    val resultList: List<Medication> = listOf(),
    val selectedMedications: List<Medication> = listOf(),
    val isInputError: Boolean = false,
    @StringRes val inputErrorMessageRes: Int? = null
) {
    /**
     * Both flags are recomputed on every access and are false whenever their list is empty.
     */
    val showSelectedMedications: Boolean
        get() = selectedMedications.isNotEmpty()

    val showMedicationResults: Boolean
        get() = resultList.isNotEmpty()
}
