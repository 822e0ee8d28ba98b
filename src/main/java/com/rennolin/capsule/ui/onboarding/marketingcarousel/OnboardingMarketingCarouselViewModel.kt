/*
 * Holds the onboarding marketing carousel's state and turns user actions into analytics events and
 * navigation requests. Selection changes update a StateFlow that the screen observes. Button
 * clicks send NavDirections through a channel for a collector to consume.
 */
package com.rennolin.capsule.ui.onboarding.marketingcarousel

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.rennolin.capsule.ui.onboarding.OnboardingFlowState
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.analytic.analytics.AnalyticsTracker
import com.module.analytic.analytics.BeginOnboardingAnalyticsEvent
import com.module.analytic.analytics.ViewedHomeAnalyticsEvent
import com.module.api.data.report.ErrorReporter
import com.module.core.models.MarketingCarouselItem
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class OnboardingMarketingCarouselViewModel(
    private val analyticsTracker: AnalyticsTracker,
    private val resources: Resources,
    private val errorReporter: ErrorReporter,
) : ViewModel() {
    /**
     * Starts on index 0, the first onboarding item.
     */
    private val initialViewState =
        OnboardingMarketingCarouselViewState(
            items = MarketingCarouselItem.getOnboardingItems()
        )

    private val _viewState = MutableStateFlow(initialViewState)
    val viewState: StateFlow<OnboardingMarketingCarouselViewState> = _viewState

    /**
     * Created with no capacity argument, so this is a rendezvous channel: each send suspends until
     * a receiver takes the value, which is why sends run inside launched coroutines.
     */
    val navigationChannel: Channel<NavDirections> = Channel()

    fun itemSelected(itemIndex: Int) {
        // The state is updated before the title lookup so that selectedItem reflects itemIndex. An
        // index outside items throws IndexOutOfBoundsException when selectedItem is read.
        _viewState.value = _viewState.value.copy(
            selectedItemIndex = itemIndex
        )

        val title = resources.getString(_viewState.value.selectedItem.titleTextRes)
        analyticsTracker.trackEvent(
            ViewedHomeAnalyticsEvent(
                title,
                itemIndex
            )
        )
    }

    fun getStartedButtonClicked() {
        analyticsTracker.trackEvent(
            BeginOnboardingAnalyticsEvent
        )

        // Each click starts a fresh default OnboardingFlowState for the eligibility check.
        viewModelScope.safeLaunch(errorReporter) {
            navigationChannel.send(
                OnboardingMarketingCarouselFragmentDirections.navigateToEligibilityCheck(
                    onboardingFlowState = OnboardingFlowState()
                )
            )
        }
    }

    fun signInClicked() {
        viewModelScope.safeLaunch(errorReporter) {
            navigationChannel.send(
                OnboardingMarketingCarouselFragmentDirections.actionOnboardingCarouselFragmentToLoginNavigation()
            )
        }
    }
}
