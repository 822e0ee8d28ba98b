/*
 * Entry points from which the medication guide can be opened, each paired with a readable label
 * string.
 */
package com.rennolin.capsule.ui.medication

enum class ViewedMedicationGuideEventSource(
    val source: String
) {
    MedicationDetailsOverflowMenu(
        source = "Medication Details Overflow Menu"
    ),
    MedicationDetailsBottomLink(
        source = "Medication Details Bottom Link"
    )
}
