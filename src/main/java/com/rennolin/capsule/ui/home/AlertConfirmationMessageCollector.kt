/*
 * Shows each non-null value of a flow as a delayed-confirmation snackbar in the activity's toast
 * container, then tells the home view model it was shown.
 */
package com.rennolin.capsule.ui.home

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.AlertConfirmationMessage
import com.rennolin.capsule.design.system.components.snackBar.CapsuleSnackBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class AlertConfirmationMessageCollector<T>(
    private val scope: CoroutineScope,
    private val fragment: HomeFragment
) : FlowCollector<T> {
    /**
     * A null value is skipped, and any other value that is not an AlertConfirmationMessage throws
     * ClassCastException.
     */
    override suspend fun emit(value: T) {
        with(scope) {
            (value as AlertConfirmationMessage?)?.let { message ->
                val layout = fragment.requireActivity().findViewById<CoordinatorLayout>(R.id.toast_container)
                // The !! throws if the activity has no toast_container view.
                CapsuleSnackBar.makeDelayedConfirmationSnackBar(
                    layout!!, message
                ).show()
                fragment.viewModel.alertConfirmationMessageShown()
            }
        }
    }
}
