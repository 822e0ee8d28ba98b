/*
 * Holds one immutable snapshot of the medical history form: three yes/no answers, free-text
 * allergies and conditions, a list of other medications, a loading flag, the patient and optional
 * string resource IDs for errors. The derived getters recompute from these fields on each read, so
 * copying the state with new values updates visibility and error flags together.
 */
package com.rennolin.capsule.ui.allergies

import androidx.annotation.StringRes
import com.module.core.models.Patient
import com.module.core.models.YesNoButtonState

data class MedicalHistoryViewState(
    val allergiesButtonState: YesNoButtonState = YesNoButtonState.NONE,
    val medicalConditionsButtonState: YesNoButtonState = YesNoButtonState.NONE,
    val otherMedicationsButtonState: YesNoButtonState = YesNoButtonState.NONE,
    val allergies: String = "",
    val medicalConditions: String = "",
    val isLoading: Boolean = false,
    val patient: Patient? = null,
    @StringRes val allergyButtonErrorMessageRes: Int? = null,
    @StringRes val allergyInputErrorMessageRes: Int? = null,
    @StringRes val medicalConditionsButtonErrorMessageRes: Int? = null,
    @StringRes val medicalConditionsInputErrorMessageRes: Int? = null,
    @StringRes val otherMedicationsButtonErrorMessageRes: Int? = null,
    val otherMedications: List<OtherMedicationViewState> = emptyList()
) {

    // Computed: should the allergy text field be shown?
    val showAllergyInput: Boolean get() = allergiesButtonState == YesNoButtonState.YES
    /**
     * As with the allergy input, only YES shows this field, while NONE and NO both hide it.
     */
    val showMedicalConditionsInput: Boolean get() = medicalConditionsButtonState == YesNoButtonState.YES

    // Error states
    val hasAllergyButtonError: Boolean get() = allergyButtonErrorMessageRes != null
    /**
     * Each error flag is true exactly when its resource ID is non-null, so clearing an error means
     * copying with null.
     */
    val hasAllergyInputError: Boolean get() = allergyInputErrorMessageRes != null
    val hasMedicalConditionsButtonError: Boolean get() = medicalConditionsButtonErrorMessageRes != null
    val hasMedicalConditionsInputError: Boolean get() = medicalConditionsInputErrorMessageRes != null
    val hasOtherMedicationsButtonError: Boolean get() = otherMedicationsButtonErrorMessageRes != null

    //other medications
    val showMedicationSearch: Boolean get() = otherMedicationsButtonState == YesNoButtonState.YES

    /**
     * Saving is disabled only while isLoading is true, and the error fields do not disable it.
     */
    val saveButtonEnabled: Boolean get() = !isLoading
}
