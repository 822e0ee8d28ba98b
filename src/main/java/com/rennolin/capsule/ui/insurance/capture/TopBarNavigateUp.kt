/*
 * Function object that navigates the fragment up each time it is invoked, usable wherever a () ->
 * Unit is expected.
 */
package com.rennolin.capsule.ui.insurance.capture

import androidx.navigation.fragment.findNavController

@Suppress("FunctionName")
internal class TopBarNavigateUp(private val fragment: CaptureInsuranceFragment) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().navigateUp()
    }
}
