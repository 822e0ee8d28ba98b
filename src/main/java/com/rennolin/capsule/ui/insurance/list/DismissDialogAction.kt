/*
 * Action that only closes the retake modal when invoked.
 */
package com.rennolin.capsule.ui.insurance.list

internal class DismissDialogAction(
    private val fragment: InsuranceRetakeModalFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.dismissDialog()
    }
}
