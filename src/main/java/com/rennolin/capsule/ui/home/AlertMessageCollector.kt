/*
 * Shows each non-null AlertMessage from the flow as a dialog on the fragment's parent fragment
 * manager, then reports it as shown to the view model.
 */
package com.rennolin.capsule.ui.home

import com.rennolin.capsule.design.system.commonUI.AlertMessage
import com.rennolin.capsule.ui.dialog.CapsuleAlertDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class AlertMessageCollector<T>(
    private val scope: CoroutineScope,
    private val fragment: HomeFragment
) : FlowCollector<T> {
    /**
     * The unchecked cast throws ClassCastException for a value of another type, which ends
     * collection.
     */
    override suspend fun emit(value: T) {
        with(scope) {
            (value as AlertMessage?)?.let { alertMessage ->
                CapsuleAlertDialog.newInstance(alertMessage.message).show(fragment.parentFragmentManager)
                // Acknowledged only after show() returns. A null emission shows nothing and is not
                // acknowledged.
                fragment.viewModel.alertMessageShown()
            }
        }
    }
}
