/*
 * Holds the early-access form state for one zip code and submits the entered email as a lead.
 * Input arrives through emailChanged, submitButtonClicked and openWebView. State leaves through
 * viewState, and navigation requests leave through navigationChannel, which the screen must
 * collect for navigation to happen. A submit validates the email, sets showLoading and calls the
 * repository. On success it tracks analytics and sends the confirmation direction; on error it
 * shows a generic message under the email field. In both cases it then clears showLoading.
 */
package com.rennolin.capsule.ui.onboarding.eligibility.earlyaccess

import android.content.res.Resources

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections

import com.rennolin.capsule.R
import com.rennolin.capsule.ui.onboarding.emailcollection.EmailCollectionFragmentDirections
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.analytic.analytics.AnalyticsTracker
import com.module.analytic.analytics.CreateLeadAnalyticsEvent
import com.module.analytic.analytics.CreateWaitlistLeadAnalyticsEvent
import com.module.analytic.analytics.JoinDeliveryAreaWaitlistAnalyticsEvent
import com.module.api.data.OnboardingRepository
import com.module.api.data.report.ErrorReporter
import com.module.api.data.utils.utils.UIText
import com.module.bff.util.CredentialsValidator
import com.module.core.models.LeadRequest
import com.module.core.models.common.DataResponse

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class EarlyAccessViewModel(
  private val onboardingRepository: OnboardingRepository,
  private val zipCode: String,
  private val analyticsTracker: AnalyticsTracker,
  private val errorReporter: ErrorReporter,
  private val resources: Resources
) : ViewModel() {

  private val _viewState = MutableStateFlow(
    EarlyAccessViewState(
      zipCode = zipCode
    )
  )
  val viewState: StateFlow<EarlyAccessViewState> = _viewState
  /**
   * Channel() with no capacity is a rendezvous channel, so each send suspends until the screen
   * receives it.
   */
  val navigationChannel = Channel<NavDirections>()

  fun emailChanged(email: String) {
    // Clears the earlier error, so its message goes away as soon as the user edits the email.
    _viewState.value = _viewState.value.copy(email = email, emailError = null)
  }

  fun submitButtonClicked() {
    // Ignores taps while a request is running, so a double tap does not submit the same lead
    // twice.
    if (_viewState.value.showLoading) return
    if (!validateInput()) return
    analyticsTracker.trackEvent(CreateLeadAnalyticsEvent)
    val leadRequest = LeadRequest(
      _viewState.value.email,
      LEAD_SOURCE,
      zipCode
    )
    // Set before the launch, so a second tap during the request is stopped by the showLoading
    // guard.
    _viewState.value = _viewState.value.copy(showLoading = true)
    viewModelScope.safeLaunch(
      errorReporter = errorReporter,
    ) {
      when (onboardingRepository.submitLead(leadRequest)) {
        is DataResponse.Success -> {
          analyticsTracker.trackEvent(CreateWaitlistLeadAnalyticsEvent)
          analyticsTracker.trackEvent(JoinDeliveryAreaWaitlistAnalyticsEvent("/get-started"))
          navigateToConfirmation()
        }
        is DataResponse.Error -> {
          _viewState.update { it.copy(emailError = UIText.ResourceText(R.string.err_default_message)) }
        }
      }
      // Runs after either response branch, so the loading state ends on both success and error.
      _viewState.value = _viewState.value.copy(showLoading = false)
    }
  }

  private fun validateInput(): Boolean {
    // An empty email and one rejected by CredentialsValidator get the same message.
    val emailError =
      if (_viewState.value.email.isEmpty()) {
        UIText.ResourceText(R.string.input_err_invalid_email)
      } else if (!CredentialsValidator.isValidEmail(_viewState.value.email)) {
        UIText.ResourceText(R.string.input_err_invalid_email)
      } else {
        null
      }

    _viewState.update {
      it.copy(
        emailError = emailError
      )
    }

    return emailError == null
  }

  private fun navigateToConfirmation() {
    viewModelScope.safeLaunch(
      errorReporter = errorReporter,
    ) {
      navigationChannel.send(EarlyAccessFragmentDirections.navigateToConfirmation())
    }
  }

  fun openWebView(url: String) {
    // Picks a page title by matching the link against the three native policy URLs. Any other link
    // gets an empty title.
    val title =
      when (url) {
        resources.getString(R.string.terms_of_use_url_native) -> resources.getString(R.string.terms_of_use)
        resources.getString(R.string.privacy_policy_url_native) -> resources.getString(R.string.privacy_policy)
        resources.getString(R.string.hipaa_policy_url_native) -> resources.getString(R.string.hipaa_policy)
        else -> ""
      }
    viewModelScope.safeLaunch(
      errorReporter = errorReporter,
    ) {
      navigationChannel.send(
        EmailCollectionFragmentDirections.navigateToWebView(
          url,
          title
        )
      )
    }
  }

  companion object {
    /**
     * Sent as the source of every lead this screen submits.
     */
    private const val LEAD_SOURCE = "delivery_area_eligibility_form"
  }
}
