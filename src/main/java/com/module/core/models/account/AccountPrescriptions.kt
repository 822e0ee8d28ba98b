/*
 * Bundles an account's pending and active prescriptions as two separate lists, plus an optional
 * call to action that stays null unless supplied.
 */
package com.module.core.models.account

import com.module.core.models.CallToAction
import com.module.core.models.prescriptions.ActivePatientPrescriptions
import com.module.core.models.prescriptions.PendingPrescription

data class AccountPrescriptions(
    val pendingPrescriptions: List<PendingPrescription>,
    val activePrescriptions: List<ActivePatientPrescriptions>,
    val callToAction: CallToAction? = null,
)
