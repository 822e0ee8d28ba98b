/*
 * Extension functions copy a MedicationOverviewDisplayModel into two view bindings. One fills the
 * prescription dates and the current prescription section of the details screen. The other fills
 * the overview card. Each view gets its text from the model. Its visibility comes either from a
 * boolean flag on the model or from whether the bound string is blank, so empty fields collapse
 * instead of leaving gaps. Neither function reads from the views, so calling again with a new
 * model just overwrites what was shown.
 */
package com.rennolin.capsule.ui.medication

import com.rennolin.capsule.databinding.FragmentMedicationDetailsBinding
import com.rennolin.capsule.databinding.MedicationDetailsOverviewBinding
import com.rennolin.capsule.ui.utils.setTextColorRes
import com.rennolin.capsule.ui.utils.visibleIf
import com.module.api.data.utils.utils.getValue

fun FragmentMedicationDetailsBinding.bindCurrentMedication(medicationDetailsState: MedicationOverviewDisplayModel) {
    prescribedDate.text = medicationDetailsState.prescribedDateString
    prescriptionExpirationDate.text = medicationDetailsState.expirationDateString

    // Label and value share one flag, so a hidden date never leaves its label behind.
    prescribedDateLabel.visibleIf(medicationDetailsState.showPrescribedDate)
    prescribedDate.visibleIf(medicationDetailsState.showPrescribedDate)

    prescriptionExpirationLabel.visibleIf(medicationDetailsState.showExpirationDate)
    prescriptionExpirationDate.visibleIf(medicationDetailsState.showExpirationDate)

    // Header and container hide together under one flag that is separate from the two per-date
    // flags above.
    currentPrescriptionHeader.visibleIf(medicationDetailsState.showPrescribeInfo)
    prescribeInfoContainer.visibleIf(medicationDetailsState.showPrescribeInfo)
}

fun MedicationDetailsOverviewBinding.bindMedicationOverView(medicationDetailsState: MedicationOverviewDisplayModel) {
    patientName.visibleIf(medicationDetailsState.displayPatientName)
    patientName.text = medicationDetailsState.patientName
    medicationInstructions.text = medicationDetailsState.instructions
    prescriptionName.text = medicationDetailsState.medicationName
    medicationInstructions.visibleIf(medicationDetailsState.instructions.isNotBlank())

    prescriptionDosageQuantity.text = medicationDetailsState.prescriptionDosageQuantity
    prescriptionDosageQuantity.visibleIf(medicationDetailsState.prescriptionDosageQuantity.isNotBlank())

    // The status values are not plain strings; getValue turns them into text using the view's own
    // context.
    prescriptionStatus.text = medicationDetailsState.prescriptionStatus.getValue(prescriptionStatus.context)
    prescriptionStatus.visibleIf(medicationDetailsState.showPrescriptionStatusText)

    prescriptionGenericName.text = medicationDetailsState.genericName
    prescriptionGenericName.visibleIf(medicationDetailsState.genericName.isNotBlank())
    newBadge.visibleIf(medicationDetailsState.showNewBadge)

    prescriptionRefillStatus.text = medicationDetailsState.prescriptionRefillStatus.getValue(prescriptionRefillStatus.context)
    prescriptionRefillStatus.setTextColorRes(medicationDetailsState.prescriptionRefillStatusColor)
    prescriptionRefillStatus.visibleIf(medicationDetailsState.displayMedicationRefill)
}
