package com.rennolin.capsule.ui.insurance.capture

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.rennolin.capsule.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Confirms that the insurance photos were submitted. Done leaves the whole insurance graph through
 * the capture screen's view model, which the capture screen below this modal still observes.
 */
class CaptureInsuranceSubmitModalFragment : DialogFragment() {

    private val captureInsuranceViewModel: CaptureInsuranceViewModel by viewModel(
        ownerProducer = { parentFragmentManager.fragments.first { it is CaptureInsuranceFragment } }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogTheme)
            .setTitle(R.string.insurance_submitted_title)
            .setMessage(R.string.insurance_submitted_message)
            .setPositiveButton(R.string.done) { _, _ ->
                captureInsuranceViewModel.dismissInsuranceConfirmationModal()
            }
            .create()
}
