/*
 * Describes the navigation step from the add-family-member screen to the pharmacy/doctor selector.
 * It wraps the MedicationTransferState in PharmacyDoctorSelectorFragmentArgs so the selector
 * receives it as its bundle.
 */
package com.rennolin.capsule.ui.family

import android.os.Bundle
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.transfermedication.MedicationTransferState
import com.rennolin.capsule.ui.transfermedication.pharmacydoctorselector.PharmacyDoctorSelectorFragmentArgs

data class ActionAddFamilyMemberFragmentToPharmacyDoctorSelectorFragment(val medicationTransferState: MedicationTransferState) :
    NavDirections {
    override val actionId: Int = R.id.action_addFamilyMemberFragment_to_pharmacyDoctorSelectorFragment

    /**
     * Built once when the action is created.
     */
    override val arguments: Bundle = PharmacyDoctorSelectorFragmentArgs(medicationTransferState)
        .toBundle()
}
