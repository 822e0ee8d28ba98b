/*
 * Builds the NavDirections for each navigation action that leaves the create-account screen,
 * reached only through the companion factories because the constructor is private. The two actions
 * without arguments use ActionOnlyNavDirections. The confirmation action packs the flow state
 * under "onboarding_flow_state", the key CreateAccountFragmentArgs reads. The web-view dialog
 * action packs a url and a title as strings. Each arguments getter builds a new Bundle on every
 * read.
 */
package com.rennolin.capsule.ui.onboarding.createaccount

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.onboarding.OnboardingFlowState
import java.io.Serializable

class CreateAccountFragmentDirections private constructor() {
    /**
     * A data class, so two directions built with equal flow states compare equal.
     */
    private data class NavigateToConfirmation(
        val onboardingFlowState: OnboardingFlowState
    ) : NavDirections {
        override val actionId: Int = R.id.navigate_to_confirmation

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // Same Parcelable-before-Serializable choice as
                // CreateAccountFragmentArgs.toBundle. Any exception is raised when arguments is
                // read, not when navigateToConfirmation builds the object.
                if (Parcelable::class.java.isAssignableFrom(OnboardingFlowState::class.java)) {
                    bundle.putParcelable("onboarding_flow_state", this.onboardingFlowState as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OnboardingFlowState::class.java)) {
                    bundle.putSerializable("onboarding_flow_state", this.onboardingFlowState as Serializable)
                } else {
                    throw UnsupportedOperationException(OnboardingFlowState::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return bundle
            }
    }

    private data class ActionCreateAccountFragmentToWebViewDialogFragment(
        val url: String,
        val title: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_CreateAccountFragment_to_WebViewDialogFragment

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // Both strings are stored as given, with no check of the url's form.
                bundle.putString("url", this.url)
                bundle.putString("title", this.title)
                return bundle
            }
    }

    companion object {
        fun navigateToConfirmation(onboardingFlowState: OnboardingFlowState): NavDirections {
            return NavigateToConfirmation(onboardingFlowState)
        }

        fun actionCreateAccountFragmentToOnboardingCarouselFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_CreateAccountFragment_to_OnboardingCarouselFragment)
        }

        fun actionCreateAccountFragmentToWebViewDialogFragment(
            url: String,
            title: String
        ): NavDirections {
            return ActionCreateAccountFragmentToWebViewDialogFragment(url, title)
        }

        fun actionCreateAccountFragmentToMfaNavigation(): NavDirections {
            // Carries no arguments. CreateAccountFragmentToMFANavigation uses this same action id
            // with MFA code arguments attached.
            return ActionOnlyNavDirections(R.id.action_CreateAccountFragment_to_mfa_navigation)
        }
    }
}
