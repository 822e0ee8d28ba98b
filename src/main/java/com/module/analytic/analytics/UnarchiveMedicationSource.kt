/*
 * Lists the places an unarchive can start from; source holds the label that is sent.
 */
package com.module.analytic.analytics

enum class UnarchiveMedicationSource(val source: String) {
    MedCardSwipe("Medication Card Swipe"),
    MedDetailsMenu("Medication Details Overflow Menu"),
    MedCardButton("Medication Card Button")
}
