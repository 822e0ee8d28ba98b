/*
 * Runs a ZIP code eligibility screen. Each edit updates the view state, and reaching five
 * characters starts a repository check. The result marks the ZIP eligible, logs a failed-check
 * event, or shows an error offering retry and contact-us actions. The UI observes viewState and
 * collects navigationChannel and contactUsChannel. Continue validates the ZIP format, then goes to
 * email collection when eligible and to early access otherwise. eligibilityRequestId and the
 * stored zipCode decide whether a finished check may still write its result.
 */
package com.rennolin.capsule.ui.onboarding.eligibility

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.error.ErrorDisplayModel
import com.rennolin.capsule.ui.onboarding.OnboardingFlowState
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.analytic.analytics.AnalyticsTracker
import com.module.analytic.analytics.DeliveryEligibilityCheckFailedAnalyticsEvent
import com.module.analytic.analytics.DeliveryEligibilityCheckSuccessAnalyticsEvent
import com.module.analytic.analytics.ViewedDeliveryEligibilityAnalyticsEvent
import com.module.api.data.OnboardingRepository
import com.module.api.data.Preferences
import com.module.api.data.report.ErrorReporter
import com.module.api.data.utils.utils.UIText
import com.module.bff.util.CredentialsValidator
import com.module.core.models.common.DataResponse
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class EligibilityCheckViewModel(
  private val onboardingFlowState: OnboardingFlowState,
  private val onboardingRepository: OnboardingRepository,
  private val analyticsTracker: AnalyticsTracker,
  private val errorReporter: ErrorReporter,
  private val preferences: Preferences
) : ViewModel() {

  /**
   * Tracked once per ViewModel instance, at construction.
   */
  init {
    analyticsTracker.trackEvent(ViewedDeliveryEligibilityAnalyticsEvent)
  }

  private val _viewState = MutableStateFlow(EligibilityCheckViewState())

  /**
   * Bumped by every checkEligibility call, so a coroutine holding an older value knows a newer
   * check has started.
   */
  private var eligibilityRequestId = 0

  val viewState: StateFlow<EligibilityCheckViewState> = _viewState

  /**
   * These channels have the default rendezvous capacity, so send suspends until the UI collects.
   */
  val navigationChannel = Channel<NavDirections>()

  val contactUsChannel = Channel<Unit>()

  /**
   * Shared by every failed check. Retry reruns checkEligibility for whatever ZIP is current, and
   * apiPath and errorCode are filled in per response.
   */
  private val errorViewDisplayModel =
    ErrorDisplayModel(null,
      body = UIText.ResourceText(R.string.err_validating_zip_code),
      rightCtaLabel = UIText.ResourceText(R.string.contact_us),
      rightCtaLabelClickListener = {
        viewModelScope.safeLaunch(errorReporter) {
          contactUsChannel.send(Unit)
        }
      },
      leftCtaLabel = UIText.ResourceText(R.string.retry),
      leftCtaLabelClickListener = { checkEligibility() })

  fun zipCodeChanged(zipCode: String) {
    _viewState.value = _viewState.value.copy(zipCode = zipCode)
    // For example, "1234" resets the field to UNKNOWN and "12345" starts a check. "123456" does
    // neither and keeps the previous eligibility state.
    if (zipCode.length < ZIP_CODE_LENGTH) {
      setUnKnownState()
    }

    if (zipCode.length == ZIP_CODE_LENGTH) {
      checkEligibility()
    }
  }

  fun continueButtonClicked() {
    // Taps are ignored while a check is loading. Any state other than ELIGIBLE (unknown,
    // undeliverable or errored) leads to early access once the format passes.
    if (_viewState.value.showLoading.not() && validateInput()) {
      if (_viewState.value.eligibilityState == EligibilityState.ELIGIBLE) {
        navigateToEmailCollection()
      } else {
        navigateToEarlyAccess()
      }
    }
  }

  private fun navigateToEmailCollection() {
    viewModelScope.safeLaunch(errorReporter) {
      val directions = EligibilityCheckFragmentDirections.navigateToEmailCollection(
        onboardingFlowState.copy(
          zipCode = _viewState.value.zipCode
        )
      )
      navigationChannel.send(directions)
    }
  }

  private fun checkEligibility() {
    clearError()
    // Example: typing "12345" starts request 1, and editing to "12346" starts request 2. If
    // response 1 arrives late, it sees 1 != 2 and leaves the state, including loading, to request
    // 2.
    val requestId = ++eligibilityRequestId
    val requestedZipCode = _viewState.value.zipCode
    viewModelScope.safeLaunch(errorReporter) {
      showLoading(true)
      val response = onboardingRepository.isZipCodeEligible(
        requestedZipCode
      )
      // A newer check owns the state; a result for a ZIP that has since been edited is not applied.
      if (requestId != eligibilityRequestId) return@safeLaunch
      // The id can still match while the ZIP has changed, as after deleting back to "1234", which
      // starts no new check. Loading is cleared here because no other check will clear it.
      if (requestedZipCode != _viewState.value.zipCode) {
        showLoading(false)
        return@safeLaunch
      }
      if (response is DataResponse.Success) {
        if (response.data.isDeliverable) {
          setEligibleState()
        } else {
          // An undeliverable ZIP only logs the event and leaves eligibilityState as it already
          // was.
          analyticsTracker.trackEvent(DeliveryEligibilityCheckFailedAnalyticsEvent(_viewState.value.zipCode))
        }
      } else if (response is DataResponse.Error) {
        _viewState.value = _viewState.value.copy(
          errorDisplayModel = errorViewDisplayModel.copy(
            apiPath = response.path,
            errorCode = response.errorCode,
          )
        )
      }
      // Reached after both a success and an error response.
      showLoading(false)
    }
  }

  private fun clearError() {
    _viewState.value = _viewState.value.copy(
      errorDisplayModel = null,
    )
  }

  /**
   * Writes zipCodeError as a side effect so the field shows or clears the message.
   */
  private fun validateInput(): Boolean {
    val error = if (!CredentialsValidator.isValidZipCode(_viewState.value.zipCode)) {
      UIText.ResourceText(R.string.input_err_invalid_zip_code)
    } else {
      null
    }
    _viewState.value = _viewState.value.copy(zipCodeError = error)
    return error == null
  }

  private fun setEligibleState() {
    // The eligible ZIP is stored under the public ZIP_CODE key.
    preferences.putString(ZIP_CODE,_viewState.value.zipCode)
    _viewState.value = _viewState.value.copy(
      zipCodeError = null,
      helperText = UIText.ResourceText(R.string.zip_code_eligible_helper_text),
      trailingIconRes = R.drawable.ic_confirm,
      eligibilityState = EligibilityState.ELIGIBLE,
    )
    analyticsTracker.trackEvent(DeliveryEligibilityCheckSuccessAnalyticsEvent(_viewState.value.zipCode))
  }

  private fun setUnKnownState() {
    _viewState.value = _viewState.value.copy(
      zipCodeError = null,
      helperText = null,
      trailingIconRes = null,
      eligibilityState = EligibilityState.UNKNOWN,
    )
  }

  private fun showLoading(shouldShow: Boolean) {
    _viewState.value = _viewState.value.copy(showLoading = shouldShow)
  }

  private fun navigateToEarlyAccess() {
    // The ZIP is read at click time, before the coroutine starts, whereas
    // navigateToEmailCollection reads it inside its coroutine.
    val directions = EligibilityCheckFragmentDirections.navigateToEarlyAccess(_viewState.value.zipCode)
    viewModelScope.safeLaunch(errorReporter) {
      navigationChannel.send(directions)
    }
  }

  fun signInClicked() {
    viewModelScope.safeLaunch(errorReporter) {
      val directions = EligibilityCheckFragmentDirections.actionEligibilityCheckFragmentToLoginNavigation()
      navigationChannel.send(directions)
    }
  }

  companion object {
    private const val ZIP_CODE_LENGTH = 5
    const val ZIP_CODE = "ZIP_CODE"
  }
}
