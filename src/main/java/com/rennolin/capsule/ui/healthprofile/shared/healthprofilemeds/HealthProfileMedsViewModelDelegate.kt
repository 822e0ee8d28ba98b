/*
 * Declares what a view model must provide to load, select and save a patient's health-profile
 * medications. It publishes screen state through a mutable state flow and runs its work in a
 * coroutine scope it exposes. Saving receives the selected profile medications and the medications
 * found by search.
 */
package com.rennolin.capsule.ui.healthprofile.shared.healthprofilemeds

import com.module.api.data.utils.utils.UIText
import com.module.core.models.Medication
import com.module.core.models.Patient
import com.module.core.models.healthprofile.HealthProfileMedication
import com.module.core.models.healthprofile.HealthProfileMedicationGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

interface HealthProfileMedsViewModelDelegate {

    val healthProfileMedsCoroutineScope: CoroutineScope
    val medsViewState: MutableStateFlow<HealthProfileMedsViewState>

    fun loadMedications(patientId: String)
    fun toggleMedicationSelectedState(medication: HealthProfileMedication)
    fun selectListOfMedications(medications: List<HealthProfileMedication>, removeOtherMeds: Boolean = false)
    fun setMedicationGroups(medicationGroups: List<HealthProfileMedicationGroup>)
    fun setHealthProfileMedsValidationError(error: UIText?)

    /**
     * Suspends, so callers must invoke it from a coroutine; onSuccess is itself a suspend lambda,
     * so it can call other suspend functions.
     */
    suspend fun saveHealthProfile(
        accountId: String,
        patient: Patient,
        selectedMedications: List<HealthProfileMedication>,
        searchedMedications: List<Medication>,
        onSuccess: suspend () -> Unit,
    )

}
