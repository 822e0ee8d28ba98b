/*
 * Builds the navigation directions for leaving the onboarding marketing carousel. One action
 * carries an OnboardingFlowState argument packed into a Bundle, and the other carries no
 * arguments. The private constructor means callers get directions only through the two companion
 * functions.
 */
package com.rennolin.capsule.ui.onboarding.marketingcarousel

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.onboarding.OnboardingFlowState
import java.io.Serializable

class OnboardingMarketingCarouselFragmentDirections private constructor() {

    private data class NavigateToEligibilityCheck(
        val onboardingFlowState: OnboardingFlowState
    ) : NavDirections {
        override val actionId: Int = R.id.navigate_to_eligibility_check

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // This type check runs on every read of arguments. Parcelable wins when a type
                // implements both interfaces, and both branches use the same key, so the
                // destination reads one name either way.
                if (Parcelable::class.java.isAssignableFrom(OnboardingFlowState::class.java)) {
                    result.putParcelable("onboarding_flow_state", onboardingFlowState as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OnboardingFlowState::class.java)) {
                    result.putSerializable("onboarding_flow_state", onboardingFlowState as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        OnboardingFlowState::class.java.name +
                            " must implement Parcelable or Serializable or must" +
                            " be an Enum."
                    )
                }
                return result
            }
    }

    companion object {
        fun navigateToEligibilityCheck(
            onboardingFlowState: OnboardingFlowState
        ): NavDirections {
            return NavigateToEligibilityCheck(onboardingFlowState)
        }

        /**
         * Returns directions for the login navigation action with no arguments attached.
         */
        fun actionOnboardingCarouselFragmentToLoginNavigation(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_OnboardingCarouselFragment_to_login_navigation)
        }
    }
}
