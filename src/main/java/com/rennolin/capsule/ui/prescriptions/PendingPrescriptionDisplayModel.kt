/*
 * Builds the display model for a pending prescription from its domain object.
 */
package com.rennolin.capsule.ui.prescriptions

import com.rennolin.capsule.R
import com.module.api.data.utils.utils.UIText
import com.module.core.models.prescriptions.PendingPrescription

data class PendingPrescriptionDisplayModel(
    val prescriptionId: String,
    val prescriptionName: String,
    val statusText: UIText
) {
    companion object {
        /**
         * Id and name are copied straight from the input, while statusText is always the same
         * pending-status string resource, whatever the prescription holds.
         */
        fun fromPendingPrescription(pendingPrescription: PendingPrescription): PendingPrescriptionDisplayModel {
            return PendingPrescriptionDisplayModel(
                prescriptionId = pendingPrescription.id,
                prescriptionName = pendingPrescription.prescriptionName,
                statusText = UIText.ResourceText(
                    R.string.pending_prescription_status
                )
            )
        }
    }
}
