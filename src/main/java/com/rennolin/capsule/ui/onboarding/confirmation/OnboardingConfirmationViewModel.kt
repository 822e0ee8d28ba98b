/*
 * Backs the onboarding confirmation screen. It derives the view state once from the given flow
 * state and tracks a view event on creation. It turns clicks into one-shot events: NavDirections
 * on navigationChannel for the two main buttons, and Unit on contactUsChannel.
 */
package com.rennolin.capsule.ui.onboarding.confirmation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.rennolin.capsule.ui.onboarding.OnboardingFlowState
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.analytic.analytics.AnalyticsTracker
import com.module.analytic.analytics.ViewedOnboardingConfirmationAnalyticsEvent
import com.module.api.data.report.ErrorReporter
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class OnboardingConfirmationViewModel(
  onboardingFlowState: OnboardingFlowState,
  private val analyticsTracker: AnalyticsTracker,
  private val errorReporter: ErrorReporter
) : ViewModel() {
  private val initialViewState =
      OnboardingConfirmationViewState.fromOnboardingFlowState(onboardingFlowState)

  private val _viewState: MutableStateFlow<OnboardingConfirmationViewState> =
      MutableStateFlow(initialViewState)
  val viewState: StateFlow<OnboardingConfirmationViewState> = _viewState

  /**
   * A default Channel() is rendezvous, so send suspends in viewModelScope until the UI receives.
   * Unlike a StateFlow, each event goes to one receiver and is not replayed.
   */
  val navigationChannel = Channel<NavDirections>()
  val contactUsChannel = Channel<Unit>()

  /**
   * Runs once per ViewModel instance, so a screen recreated while the ViewModel survives does not
   * track the event again.
   */
  init {
    analyticsTracker.trackEvent(ViewedOnboardingConfirmationAnalyticsEvent)
  }

  fun buttonClicked(buttonType: OnboardingConfirmationButtonType) {
    viewModelScope.safeLaunch(errorReporter) {
      // Because this when is used as a value, it must cover every button type. NEXT maps to the
      // home action and FILL_PRESCRIPTION to the transfer-dialog action.
      val nextDestination = when (buttonType) {
        OnboardingConfirmationButtonType.NEXT ->
            OnboardingConfirmationFragmentDirections.navigateToHome()
        OnboardingConfirmationButtonType.FILL_PRESCRIPTION ->
            OnboardingConfirmationFragmentDirections.actionOnboardingConfirmationFragmentToTransferMedicationDialogFragment()
      }
      navigationChannel.send(nextDestination)
    }
  }

  fun contactUsButtonClicked() {
    viewModelScope.safeLaunch(errorReporter) {
      contactUsChannel.send(Unit)
    }
  }
}
