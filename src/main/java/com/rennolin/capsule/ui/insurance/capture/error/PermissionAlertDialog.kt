package com.rennolin.capsule.ui.insurance.capture.error

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.utils.navigateSafe
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Shown when the camera permission is denied. In the insurance graph, OK leaves the graph; where
 * that action is absent (photo ID upload) the dialog only closes.
 */
class PermissionAlertDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogTheme)
            .setMessage(R.string.camera_permission_denied_message)
            .setPositiveButton(R.string.got_it) { _, _ ->
                findNavController().navigateSafe(PermissionAlertDialogDirections.popInsuranceNavGraph())
            }
            .create()
}
