/*
 * Screens an archive can start from; each entry holds the text reported.
 */
package com.module.analytic.analytics

enum class ArchivedMedicationSource(val source: String) {
    MedCardButton(source = "Medication Card Button"),
    MedCardSwipe(source = "Medication Card Swipe"),
    MedDetails(source = "Medication Details")
}
