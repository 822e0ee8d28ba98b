/*
 * One entry in the other-medications list: an id and a name that defaults to empty.
 */
package com.rennolin.capsule.ui.allergies

data class OtherMedicationViewState(
    val id: Int,
    val medicationName: String = ""
)
