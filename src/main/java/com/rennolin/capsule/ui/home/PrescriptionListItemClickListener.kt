package com.rennolin.capsule.ui.home

import com.rennolin.capsule.ui.prescriptions.ActivePrescriptionDisplayModel
import com.module.core.models.CallToAction
import com.module.core.models.Patient
import com.module.core.models.prescriptions.ActivePrescription
import kotlinx.coroutines.flow.MutableStateFlow

interface PrescriptionListItemClickListener {
    /**
     * Triggered when the user clicks to expand or contract a section
     */
    fun toggleSection(patient: Patient)

    /**
     * Triggered when the user clicks the "View Medication Details" button
     */
    fun onViewMedicationDetailsClicked(prescription: ActivePrescription, patient: Patient)

    /**
     * Triggered when the user clicks the "Add To Bag" button
     */
    fun onAddToBagButtonClicked(prescription: ActivePrescriptionDisplayModel)

    /**
     * Triggered when the user clicks the "Archive prescription" button
     */
    fun onArchivePrescriptionClicked(
        prescription: ActivePrescription,
        collapsed: MutableStateFlow<Boolean>,
        isSwipe: Boolean
    )

    /**
     * Triggered when the user clicks on a CTA of a specific prescription.
     */
    fun onCTAClicked(
        prescription: ActivePrescription, patientId: String, callToAction: CallToAction
    )

    /**
     * Lets list items turn scrolling of the containing list on or off.
     */
    fun setAllowScroll(allow: Boolean)
}
