/*
 * Wraps a Medication for list display, so ineligible medications get a suffixed name and grey
 * rather than green text.
 */
package com.rennolin.capsule.ui.transfermedication.medication

import com.rennolin.capsule.R
import com.module.core.models.Medication

data class MedicationDisplayModel(val medication: Medication) {

    val medicationName =
        medication.primaryName + if (medication.eligibleForTransfer) "" else " - Unavailable"

    /**
     * Returns a color resource id, worked out again on each read.
     */
    val itemTextColor
        get() = if (medication.eligibleForTransfer) R.color.capsule_green_60
        else R.color.capsule_grey_50

}

// Factory method to create a MedicationDisplayModel from a Medication
fun Medication.toDisplayModel() = MedicationDisplayModel(this)
