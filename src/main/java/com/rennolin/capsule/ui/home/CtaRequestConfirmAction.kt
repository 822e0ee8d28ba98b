/*
 * Handles the confirm choice of a call-to-action request. The optional confirm callback runs
 * synchronously, and then the request itself is launched in the view model's coroutine scope
 * through CtaRequestWithDelayAction. That action takes care of the progress display, the result
 * handling, resuming polling and the status cache. invoke returns before the request finishes.
 */
package com.rennolin.capsule.ui.home

import androidx.lifecycle.viewModelScope
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.core.models.common.DataResponse
import com.module.core.models.prescriptions.ActivePrescription
import com.module.core.models.prescriptions.PrescriptionStatus

class CtaRequestConfirmAction(
    val doOnConfirm: (() -> Unit)?,
    val viewModel: HomeViewModel,
    val request: suspend () -> DataResponse<*>,
    val doOnSuccess: ((Any?) -> Unit)?,
    val shouldInterruptAccountPrescriptionsFlow: Boolean,
    val doOnError: ((DataResponse<*>) -> Unit)?,
    val inProgressStatus: PrescriptionStatus?,
    val activePrescription: ActivePrescription,
) : () -> Unit {
    override fun invoke() {
        doOnConfirm?.invoke()
        run {
            // The coroutine is tied to viewModelScope, so it is cancelled if the view model is
            // cleared.
            viewModel.viewModelScope.safeLaunch(viewModel.errorReporter) {
                CtaRequestWithDelayAction(
                    viewModel,
                    request,
                    doOnSuccess,
                    shouldInterruptAccountPrescriptionsFlow,
                    doOnError,
                    inProgressStatus,
                    activePrescription,
                ).run()
            }
        }
    }
}
