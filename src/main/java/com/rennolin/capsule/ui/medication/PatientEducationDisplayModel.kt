/*
 * Holds one patient education entry and its expanded state, and picks the icon and content
 * description resources from that state. The companion builds the list from a prescription's
 * entries in their order, with only the first one open. An empty source gives an empty list.
 */
package com.rennolin.capsule.ui.medication

import com.rennolin.capsule.R
import com.module.core.models.prescriptions.PrescriptionDetails

data class PatientEducationDisplayModel(
    val isExpanded: Boolean = false, val title: String, val text: String
) {
    fun getIcon() = if (isExpanded) R.drawable.ic_chevron_down else R.drawable.ic_chevron_right
    fun getContentDescription() = if (isExpanded) {
        R.string.content_description_expand_details
    } else {
        R.string.content_description_collapse_details
    }

    companion object {

        fun fromPrescriptionDetails(prescriptionDetails: PrescriptionDetails): List<PatientEducationDisplayModel> =
            prescriptionDetails.patientEducation.mapIndexed { i, patientEducation ->
                PatientEducationDisplayModel(
                    isExpanded = i == 0,  // Expand the first element
                    title = patientEducation.title, text = patientEducation.text
                )
            }
    }
}
