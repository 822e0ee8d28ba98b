/*
 * Wraps a fragment as a no-argument function that returns that same fragment on every call.
 */
package com.rennolin.capsule.ui.insurance.capture

import androidx.fragment.app.Fragment

class CaptureInsuranceFragmentOwner(
    private val fragment: Fragment
) : () -> Fragment {

    override operator fun invoke(): Fragment {

        return fragment
    }
}
