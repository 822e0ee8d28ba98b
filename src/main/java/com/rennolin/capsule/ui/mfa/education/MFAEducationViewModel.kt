/*
 * Decides whether the MFA education screen is shown or skipped, and publishes the next destination
 * through viewState. A stored flag, written when the user taps next, makes later instances emit
 * the directions to the code screen from init instead of tracking the view event. Until directions
 * is set, viewState keeps its empty initial value.
 */
package com.rennolin.capsule.ui.mfa.education

import androidx.lifecycle.ViewModel
import com.rennolin.capsule.ui.mfa.code.MFACodeFragmentParams
import com.module.analytic.analytics.AnalyticsTracker
import com.module.analytic.analytics.ViewedLoginVerificationAnalyticsEvent
import com.module.api.data.Preferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class MFAEducationViewModel(
    private val params: MFACodeFragmentParams,
    private val preferences: Preferences,
    analyticsTracker: AnalyticsTracker
) : ViewModel() {

    private val _viewState = MutableStateFlow(MFAEducationViewState())
    val viewState: StateFlow<MFAEducationViewState> = _viewState.asStateFlow()

    init {
        // Defaults to false, so on a first visit the screen stays put and the analytics event is
        // tracked.
        val shouldSkip = preferences.getBoolean(DID_SHOW_MFA_EDUCATION, false)
        if (shouldSkip) {
            _viewState.update {
                it.copy(directions = MFAEducationFragmentDirections.actionMFAEducationFragmentToMFACodeFragment(params))
            }
        } else {
            analyticsTracker.trackEvent(ViewedLoginVerificationAnalyticsEvent)
        }
    }

    fun nextClicked() {
        // Saving the flag here means any view model created later skips straight to the code
        // screen.
        preferences.putBoolean(DID_SHOW_MFA_EDUCATION, true)
        _viewState.update {
            it.copy(directions = MFAEducationFragmentDirections.actionMFAEducationFragmentToMFACodeFragment(params))
        }
    }

    companion object {
        const val DID_SHOW_MFA_EDUCATION = "DID_SHOW_MFA_EDUCATION"
    }
}
