/*
 * Builds a navigation action that opens the medication details screen. A MedicationDetailsState is
 * packed into the arguments Bundle through MedicationDetailsFragmentArgs, and the action id comes
 * from the constructor. Two factory functions build that state from either an active prescription
 * with its patient or an archived prescription, and each picks its own action resource.
 */
package com.rennolin.capsule.ui.home

import android.os.Bundle
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.medication.MedicationDetailsFragmentArgs
import com.rennolin.capsule.ui.medication.MedicationDetailsState
import com.rennolin.capsule.ui.medication.MedicationOverviewDisplayModel
import com.module.core.models.Patient
import com.module.core.models.prescriptions.ActivePrescription
import com.module.core.models.prescriptions.ArchivedPrescription

data class NavigateToMedicationDetails(
    val medicationDetailsState: MedicationDetailsState,
    val navActionId: Int,

    ): NavDirections {
    override val actionId: Int = navActionId

    /**
     * The Bundle is built once, when the instance is created. As a data class, equality compares
     * only the two constructor values, never this Bundle.
     */
    override val arguments: Bundle = MedicationDetailsFragmentArgs(medicationDetailsState).toBundle()

    companion object {

        fun fromHomeFragment(patient: Patient, activePrescription: ActivePrescription): NavigateToMedicationDetails {
            val medicationDetailsState = MedicationDetailsState(
                medicationOverviewDisplayModel = MedicationOverviewDisplayModel.fromMedicationAndPatient(patient, activePrescription, true),
                prescriptionId = activePrescription.id
            )

            return NavigateToMedicationDetails(
                medicationDetailsState = medicationDetailsState,
                navActionId = R.id.action_HomeFragment_to_medication_details
            )
        }

        // Unlike the home path, this one needs no patient, because the display model is built from
        // the archived prescription alone.
        fun fromArchivedPrescriptionsFragment(archivedPrescription: ArchivedPrescription): NavigateToMedicationDetails {
            val medicationDetailsState = MedicationDetailsState(
                medicationOverviewDisplayModel = MedicationOverviewDisplayModel.fromArchivedPrescription(archivedPrescription),
                prescriptionId = archivedPrescription.id
            )

            return NavigateToMedicationDetails(
                medicationDetailsState = medicationDetailsState,
                navActionId = R.id.action_ArchivedPrescriptions_to_MedicationDetails
            )
        }
    }
}
