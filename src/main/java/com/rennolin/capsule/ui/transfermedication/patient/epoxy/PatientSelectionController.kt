/*
 * Turns a PatientSelectionViewState into the rows of the patient picker: one PatientEpoxyModel per
 * patient in sorted order, each keyed by patient.id, followed by a single add-family-member
 * button. Each row works out its own selection by pairing its patient with the state's
 * selectedPatient.
 */
package com.rennolin.capsule.ui.transfermedication.patient.epoxy

import com.airbnb.epoxy.TypedEpoxyController
import com.rennolin.capsule.ui.transfermedication.patient.PatientSelectionViewState
import com.rennolin.capsule.ui.transfermedication.patient.sort
import com.module.core.models.Patient

class PatientSelectionController(
    private val itemClickListener: (Patient) -> Unit,
    private val addFamilyMemberClickListener: () -> Unit
) : TypedEpoxyController<PatientSelectionViewState>() {
    /**
     * Null data builds no models, and an empty patient list also leaves out the button, so the
     * list stays empty.
     */
    override fun buildModels(data: PatientSelectionViewState?) {
        if (data != null) {
            displayPatients(data)

            if (data.patients.isNotEmpty()) {
                displayAddFamilyMemberButton()
            }
        }

    }

    private fun displayAddFamilyMemberButton() {
        // A fixed id keeps the button's identity the same across rebuilds.
        AddFamilyMemberEpoxyModel_(addFamilyMemberClickListener)
            .id(ADD_FAMILY_MEMBER)
            .addTo(this)
    }

    private fun displayPatients(patientSelectionViewState: PatientSelectionViewState) {
        for (patient in patientSelectionViewState.patients.sort()) {
            PatientEpoxyModel_(
                TransferPatientItemDisplayModel(
                    patient,
                    patientSelectionViewState.selectedPatient
                ),
                itemClickListener
            )
                .id(patient.id)
                .addTo(this)
        }
    }

    companion object {
        // Fixed model id of the add-family-member button
        const val ADD_FAMILY_MEMBER = 123L
    }

}
