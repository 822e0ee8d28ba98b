/*
 * Builds the NavDirections the email collection screen hands to the navigation controller for its
 * three exits: the login graph, a web view, and the transfer intent screen. Each companion factory
 * returns an object that pairs an R.id action with an argument Bundle. Because the concrete
 * classes are private, callers only ever see NavDirections. The transfer action stores its
 * OnboardingFlowState under "onboarding_flow_state", choosing Parcelable or Serializable the same
 * way EmailCollectionFragmentArgs.toBundle does.
 */
package com.rennolin.capsule.ui.onboarding.emailcollection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.onboarding.OnboardingFlowState
import java.io.Serializable

/**
 * The private constructor means this class is reached only through the companion factories.
 */
class EmailCollectionFragmentDirections private constructor() {
  companion object {
    /**
     * This action takes no arguments, so ActionOnlyNavDirections supplies an empty Bundle.
     */
    fun actionEmailCollectionFragmentToLoginNavigation(): NavDirections =
        ActionOnlyNavDirections(R.id.action_EmailCollectionFragment_to_login_navigation)

    fun navigateToWebView(url: String, title: String): NavDirections = NavigateToWebView(url, title)

    fun actionEmailCollectionFragmentToTransferIntentFragment(
      onboardingFlowState: OnboardingFlowState
    ): NavDirections = ActionEmailCollectionFragmentToTransferIntentFragment(onboardingFlowState)
  }

  /**
   * As a data class, two instances with equal url and title are equal.
   */
  private data class NavigateToWebView(
    val url: String,
    val title: String
  ) : NavDirections {
    override val actionId: Int = R.id.navigate_to_web_view

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, so changes to one returned Bundle do not affect
        // later reads.
        val result = Bundle()
        result.putString("url", this.url)
        result.putString("title", this.title)
        return result
      }
  }

  private data class ActionEmailCollectionFragmentToTransferIntentFragment(
    val onboardingFlowState: OnboardingFlowState
  ) : NavDirections {
    override val actionId: Int = R.id.action_EmailCollectionFragment_to_TransferIntentFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The type check runs only when arguments is read. An unsupported class therefore fails at
        // navigation time, not when the directions object is created.
        if (Parcelable::class.java.isAssignableFrom(OnboardingFlowState::class.java)) {
          result.putParcelable("onboarding_flow_state", this.onboardingFlowState as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnboardingFlowState::class.java)) {
          result.putSerializable("onboarding_flow_state", this.onboardingFlowState as Serializable)
        } else {
          throw UnsupportedOperationException(OnboardingFlowState::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
