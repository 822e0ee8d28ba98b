package com.rennolin.capsule.ui.home

import com.module.core.models.prescriptions.ActivePrescription

/** Forwards prescription visibility changes to [HomeViewModel.onPrescriptionVisibilityChanged]. */
class PrescriptionVisibilityCallback(
    private val viewModel: HomeViewModel
) : (ActivePrescription, Int) -> Unit {
    /**
     * Passes prescription and visibilityState through unchanged, with no filtering of repeated calls.
     */
    override fun invoke(prescription: ActivePrescription, visibilityState: Int) {
        viewModel.onPrescriptionVisibilityChanged(prescription, visibilityState)
    }
}
