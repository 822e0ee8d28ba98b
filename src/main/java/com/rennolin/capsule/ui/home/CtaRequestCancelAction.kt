/*
 * Undoes a pending call-to-action request when the user cancels it. The optional callback runs
 * first, and then any paused prescription polling is restarted.
 */
package com.rennolin.capsule.ui.home

import com.module.core.models.prescriptions.ActivePrescription
import com.module.core.models.prescriptions.PrescriptionStatus

class CtaRequestCancelAction(
    val doOnCancel: (() -> Unit)?,
    val shouldInterruptAccountPrescriptionsFlow: Boolean,
    val viewModel: HomeViewModel,
    val inProgressStatus: PrescriptionStatus?,
    val activePrescription: ActivePrescription,
) : () -> Unit {
    override fun invoke() {
        doOnCancel?.invoke()
        if (shouldInterruptAccountPrescriptionsFlow) viewModel.resumePollAccountPrescriptions()
        if (inProgressStatus != null) {
            // Clears the prescription's cached status only when this request had an in-progress
            // status; otherwise the cache is left untouched.
            viewModel.removePrescriptionStatusCache(activePrescription.id)
        }
    }
}
