/*
 * Builds NavDirections for four navigation actions, each pairing a resource action id with an
 * argument Bundle. The two argument-free actions use ActionOnlyNavDirections. The other two use
 * private data classes whose arguments getter builds a new Bundle on every read, so no Bundle is
 * stored with the directions object.
 */
package com.rennolin.capsule.ui.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.onboarding.OnboardingFlowState
import java.io.Serializable

class LoginFragmentDirections private constructor() {

    companion object {
        /**
         * When called with no arguments, the Bundle still carries both keys, holding the default
         * values.
         */
        fun navigateToForgotPassword(
            passwordResetRequired: Boolean = false,
            emailAddress: String = ""
        ): NavDirections =
            NavigateToForgotPassword(passwordResetRequired, emailAddress)

        fun navigateToHome(): NavDirections =
            ActionOnlyNavDirections(R.id.navigate_to_home)

        fun navigateToOnboarding(onboardingFlowState: OnboardingFlowState): NavDirections =
            NavigateToOnboarding(onboardingFlowState)

        fun navigateToMfaConfirmation(): NavDirections =
            ActionOnlyNavDirections(R.id.navigate_to_mfa_confirmation)
    }

    private data class NavigateToForgotPassword(
        val passwordResetRequired: Boolean = false,
        val emailAddress: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.navigate_to_forgot_password
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("passwordResetRequired", this.passwordResetRequired)
                result.putString("emailAddress", this.emailAddress)
                return result
            }
    }

    private data class NavigateToOnboarding(val onboardingFlowState: OnboardingFlowState) : NavDirections {
        override val actionId: Int = R.id.navigate_to_onboarding
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is on the declared class, not the runtime value, so every instance
                // takes the same branch. Parcelable is tried first, so a type implementing both
                // interfaces is stored as Parcelable. Kotlin enums are Serializable and take the
                // second branch.
                if (Parcelable::class.java.isAssignableFrom(OnboardingFlowState::class.java)) {
                    result.putParcelable("onboarding_flow_state", this.onboardingFlowState as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OnboardingFlowState::class.java)) {
                    result.putSerializable("onboarding_flow_state", this.onboardingFlowState as Serializable)
                } else {
                    // Reached only if the type implements neither interface; it throws when
                    // arguments is read, not when the directions object is created.
                    throw UnsupportedOperationException(OnboardingFlowState::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}
