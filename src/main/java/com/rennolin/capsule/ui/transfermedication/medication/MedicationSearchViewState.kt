/*
 * Holds the immutable state of the medication search step in a transfer flow and derives display
 * values from it. The derived properties branch on the transfer form type of the shared transfer
 * state, so pharmacy and doctor transfers get different header text. Because these values are
 * computed when the object is constructed, calling copy with new fields recomputes them.
 */
package com.rennolin.capsule.ui.transfermedication.medication

import com.rennolin.capsule.R
import com.rennolin.capsule.ui.error.ErrorDisplayModel
import com.rennolin.capsule.ui.transfermedication.BaseMedicationTransferState
import com.module.api.data.utils.utils.UIText
import com.module.api.data.utils.utils.isLongUIString
import com.module.core.models.Medication
import com.module.core.models.TransferFormType

data class MedicationSearchViewState(
    val isLoading: Boolean,
    val isSearchLoading: Boolean = false,
    val medicationTransferState: BaseMedicationTransferState,
    val transferAllMedications: Boolean = false,
    val searchQuery: String = "",
    val searchQueryError: UIText? = null,
    val searchResults: List<Medication>,
    val selectedMedications: List<Medication>,
    val controlledMedications: List<Medication>,
    val errorDisplayModel: ErrorDisplayModel? = null,
    val facilityZipCode: String
) {

    /**
     * Both form types map to false, so the transfer-all option is hidden for every transfer; a new
     * form type needs its own branch here for this to compile.
     */
    val showTransferAllMedications: Boolean = when (medicationTransferState.transferFormType) {
        TransferFormType.PHARMACY, TransferFormType.DOCTOR -> false
    }

    /**
     * Only the main load blocks Next; search loading and query errors leave it enabled.
     */
    val nextEnabled: Boolean = !isLoading

    // Falls back to a generic header when nothing is selected or the name is too long to display
    val headerText: UIText = when (medicationTransferState.transferFormType) {
        TransferFormType.PHARMACY -> {
            val selectedPharmacy = medicationTransferState.selectedPharmacy
            // The pharmacy name fills the shared template, while a missing or long name falls back
            // to pharmacy-specific text.
            if (selectedPharmacy != null && !selectedPharmacy.pharmacyName.isLongUIString()) {
                UIText.TemplateText(
                    R.string.transfer_find_medication_from,
                    selectedPharmacy.pharmacyName
                )
            } else UIText.ResourceText(R.string.transfer_find_medication_from_pharmacy)
        }

        TransferFormType.DOCTOR -> {
            val selectedDoctor = medicationTransferState.selectedDoctor
            if (selectedDoctor != null && !selectedDoctor.name.isLongUIString()) {
                UIText.TemplateText(
                    R.string.transfer_find_medication_from,
                    selectedDoctor.name
                )
            } else UIText.ResourceText(R.string.transfer_find_medication_from_doctor)
        }
    }

}
