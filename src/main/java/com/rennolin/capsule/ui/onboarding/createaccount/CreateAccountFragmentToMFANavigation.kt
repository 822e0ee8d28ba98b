/*
 * Pairs the create-account-to-MFA action id with MFACodeFragmentArgs, so navigating with it passes
 * those code arguments to the MFA destination.
 */
package com.rennolin.capsule.ui.onboarding.createaccount

import android.os.Bundle
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.mfa.code.MFACodeFragmentArgs

data class CreateAccountFragmentToMFANavigation(
    val params: MFACodeFragmentArgs
) : NavDirections {
    override val actionId: Int = R.id.action_CreateAccountFragment_to_mfa_navigation

    /**
     * Computed once at construction, so every read returns the same Bundle instance, unlike the
     * getters in CreateAccountFragmentDirections.
     */
    override val arguments: Bundle = this.params.toBundle()
}
