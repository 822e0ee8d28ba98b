/*
 * Runs the add-another-insurance callback and then closes the retake modal, as one no-argument
 * action.
 */
package com.rennolin.capsule.ui.insurance.list

internal class AddAnotherAndDismissAction(
    private val addAnotherInsuranceClickListener: () -> Unit,
    private val fragment: InsuranceRetakeModalFragment,
) : () -> Unit {
    override fun invoke() {
        addAnotherInsuranceClickListener()
        fragment.dismissDialog()
    }
}
