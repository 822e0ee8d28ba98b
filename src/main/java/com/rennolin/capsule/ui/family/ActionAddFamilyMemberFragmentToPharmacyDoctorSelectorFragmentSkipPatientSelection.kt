/*
 * Hands the MedicationTransferState to the pharmacy/doctor selector just as the plain selector
 * action does, but under a different navigation action id.
 */
package com.rennolin.capsule.ui.family

import android.os.Bundle
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.transfermedication.MedicationTransferState
import com.rennolin.capsule.ui.transfermedication.pharmacydoctorselector.PharmacyDoctorSelectorFragmentArgs

data class ActionAddFamilyMemberFragmentToPharmacyDoctorSelectorFragmentSkipPatientSelection(
    val medicationTransferState: MedicationTransferState
) :
    NavDirections {
    /**
     * Only this id separates the two selector actions; the destination gets the same argument
     * bundle either way.
     */
    override val actionId: Int =
        R.id.action_addFamilyMemberFragment_to_pharmacyDoctorSelectorFragment_skip_patient_selection

    override val arguments: Bundle = PharmacyDoctorSelectorFragmentArgs(medicationTransferState).toBundle()
}
