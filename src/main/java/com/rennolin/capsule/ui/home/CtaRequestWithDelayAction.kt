/*
 * Runs a call-to-action request as a suspend step. The progress bar is shown around the request,
 * and the result is passed to success or error handling. After that, paused prescription polling
 * is restarted and the prescription's in-progress status is written to the cache. Resuming polling
 * and updating the cache happen after every outcome: success, error, or any other response type,
 * which skips both callbacks.
 */
package com.rennolin.capsule.ui.home

import com.rennolin.capsule.R
import com.module.api.data.utils.utils.UIText
import com.module.core.models.common.DataResponse
import com.module.core.models.prescriptions.ActivePrescription
import com.module.core.models.prescriptions.PrescriptionStatus

import kotlinx.coroutines.delay

class CtaRequestWithDelayAction(
    val viewModel: HomeViewModel,
    val request: suspend () -> DataResponse<*>,
    val doOnSuccess: ((Any?) -> Unit)?,
    val shouldInterruptAccountPrescriptionsFlow: Boolean,
    val doOnError: ((DataResponse<*>) -> Unit)?,
    val inProgressStatus: PrescriptionStatus?,
    val activePrescription: ActivePrescription,
) {
    suspend fun run() {
        viewModel.showProgressBar(true)
        val res = request()
        // The bar is hidden before branching, so it is not visible during the success delay or the
        // error alert.
        viewModel.showProgressBar(false)
        when (res) {
            is DataResponse.Success<*> -> {
                doOnSuccess?.invoke(res.data)
                // Wait before polling account prescriptions is resumed below
                if (shouldInterruptAccountPrescriptionsFlow) {
                    // A success keeps polling paused for ten more seconds, while errors and other
                    // results resume it immediately.
                    delay(10_000)
                }
            }
            is DataResponse.Error -> {
                doOnError?.invoke(res)
                viewModel.showErrorAlertMessage(
                    res,
                    UIText.ResourceText(R.string.err_request_refill),
                )
            }
            else -> {}
        }
        if (shouldInterruptAccountPrescriptionsFlow) viewModel.resumePollAccountPrescriptions()
        if (inProgressStatus != null) {
            // The trailing true is passed for every outcome, including an error.
            viewModel.updatePrescriptionStatusCache(
                activePrescription.id,
                inProgressStatus,
                true,
            )
        }
    }
}
