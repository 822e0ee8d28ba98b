/*
 * Holds the patient for the pharmacy-or-doctor screen and derives its header text from that
 * patient.
 */
package com.rennolin.capsule.ui.transfermedication.pharmacydoctorselector

import com.rennolin.capsule.R
import com.module.api.data.utils.utils.UIText
import com.module.core.models.Patient

data class PharmacyDoctorSelectorViewState(
    val patient: Patient,
) {
    /**
     * A primary patient gets a fixed string; anyone else gets a template filled with their first
     * name.
     */
    val headerText: UIText =
        if (patient.isPrimary) { UIText.ResourceText(R.string.transfer_where_should_we_get_your_medications_from) }
        else { UIText.TemplateText(R.string.transfer_where_should_we_get_medications_from, patient.firstName) }
}
