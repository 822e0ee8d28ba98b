/*
 * Parcelable holder pairing a medication overview display model with its prescription ID.
 */
package com.rennolin.capsule.ui.medication

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MedicationDetailsState(
    val medicationOverviewDisplayModel: MedicationOverviewDisplayModel,
    val prescriptionId: String,
) : Parcelable
