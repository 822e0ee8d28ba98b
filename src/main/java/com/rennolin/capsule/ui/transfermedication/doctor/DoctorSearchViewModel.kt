/*
 * Ends the doctor search step by sending a navigation event to medication search that carries the
 * transfer state with the chosen doctor filled in. The view state and the navigation sender come
 * from BaseDoctorSearchViewModel, and this subclass only decides the destination and its payload.
 */
package com.rennolin.capsule.ui.transfermedication.doctor

import com.rennolin.capsule.ui.transfermedication.MedicationTransferState
import com.module.api.data.report.ErrorReporter
import com.module.core.models.DoctorData

internal class DoctorSearchViewModel(
    private val medicationTransferState: MedicationTransferState,
    errorReporter: ErrorReporter,
) : BaseDoctorSearchViewModel(medicationTransferState, errorReporter) {
    /**
     * Builds the doctor from the current viewState name and phone fields. copy keeps the other
     * fields of the held state, and the held state itself stays unchanged.
     */
    override suspend fun navigateDoctorDataConfirmed(selectedDoctor: DoctorData) {
        navigation.send(
            DoctorSearchFragmentDirections.actionDoctorSearchToMedicationSearchFragment(
                medicationTransferState.copy(
                    selectedDoctor = DoctorData(
                        name = viewState.value.doctorName,
                        phoneNumber = viewState.value.doctorPhoneNumber
                    )
                )
            )
        )
    }

}
