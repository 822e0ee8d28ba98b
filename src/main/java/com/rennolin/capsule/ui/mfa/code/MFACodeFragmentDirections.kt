/*
 * Builds navigation actions without arguments out of the MFA code screen: one to the main
 * navigation graph and one to the MFA help screen. Each call returns a new
 * ActionOnlyNavDirections.
 */
package com.rennolin.capsule.ui.mfa.code

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.rennolin.capsule.R

class MFACodeFragmentDirections private constructor() {
    companion object {
        fun actionMFACodeFragmentToMainNavigation(): NavDirections =
            ActionOnlyNavDirections(R.id.action_MFACodeFragment_to_main_navigation)

        fun actionMFACodeFragmentToMFAHelpFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_MFACodeFragment_to_MFAHelpFragment)
    }
}
