/*
 * Parcelable arguments for the add-family-member flow, passed between screens through navigation
 * actions.
 */
package com.rennolin.capsule.ui.family

import android.os.Parcelable
import com.rennolin.capsule.ui.family.events.AddFamilyMemberSource
import com.rennolin.capsule.ui.transfermedication.MedicationTransferState
import com.module.core.models.Patient
import kotlinx.parcelize.Parcelize

/**
 * Only source has no default, so every caller must supply it; displaySuccessScreen defaults to
 * true.
 */
@Parcelize
data class AddFamilyMemberArgs(
    val displaySuccessScreen: Boolean = true,
    val medicationTransferState: MedicationTransferState? = null,
    val patient: Patient? = null,
    val source: AddFamilyMemberSource
) : Parcelable
