/*
 * Backs the checkout upsell essentials screen: list loading and its view state come from the
 * delegate it implements by delegation. It adds a header text that an experiment can override, and
 * a channel of navigation events. Category clicks are tracked and then sent as category details
 * directions, item clicks as product details directions, and search requests as search directions.
 */
package com.rennolin.capsule.ui.checkout.upsellessentials.v3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections

import com.rennolin.capsule.R
import com.rennolin.capsule.UpsellEssentialsNavGraphDirections
import com.rennolin.capsule.ui.otc.v2.shared.main.viewmodel.EssentialsViewModelDelegate
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.analytic.analytics.AnalyticsTracker
import com.module.analytic.analytics.EssentialsAnalyticsPage
import com.module.analytic.analytics.EssentialsCategorySource
import com.module.analytic.analytics.SelectEssentialsCategoryEvent
import com.module.api.data.OTCItemsSource
import com.module.api.data.OTCRepository
import com.module.api.data.UserProvider
import com.module.api.data.report.ErrorReporter
import com.module.api.data.utils.utils.UIText
import com.module.core.models.otc.OTCItemWithQuantity
import com.module.experiments.FeatureFlagProvider
import com.module.experiments.features.UpsellMarketingHeaderCopyExperiment

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

internal class UpsellEssentialsViewModel(
    private val userProvider: UserProvider,
    private val otcRepository: OTCRepository,
    private val errorReporter: ErrorReporter,
    private val essentialsViewModelDelegate: EssentialsViewModelDelegate,
    private val featureFlagProvider: FeatureFlagProvider,
    private val analyticsTracker: AnalyticsTracker
) : EssentialsViewModelDelegate by essentialsViewModelDelegate, ViewModel() {

    /**
     * This is the delegate's state object; onItemClicked reads its current value to compute the
     * item's analytics position.
     */
    val viewState = essentialsViewState

    /**
     * Default rendezvous channel: each send suspends until the screen receives it, so a click's
     * coroutine waits for a collector rather than losing the event.
     */
    val navigationChannel = Channel<NavDirections>()

    private val _mainViewState = MutableStateFlow(UpsellEssentialsMainViewState())
    val mainViewState: StateFlow<UpsellEssentialsMainViewState> get() = _mainViewState

    init {
        loadUpsellMainHeaderCopy()
        essentialsViewModelDelegate.init(
            fetchOTCItemsApiRequest = {
                val accountId = userProvider.getAccountId().orEmpty()
                otcRepository.getPersonalizedUpsellEssentialsV2(accountId)
            },
            coroutineScope = viewModelScope,
            source = OTCItemsSource.UPSELL
        )
    }

    private fun loadUpsellMainHeaderCopy() {
        viewModelScope.safeLaunch(errorReporter) {
            // Reads the experiment's title variable; when it yields null, headerCopy is set to the
            // same resource title the state starts with, so the screen keeps the default text.
            val overriddenString =
                featureFlagProvider.getFeatureVariableString(
                    featureKey = UpsellMarketingHeaderCopyExperiment.featureKey,
                    variableKey = "title"
                )
            _mainViewState.update {
                it.copy(
                    headerCopy = overriddenString?.let { UIText.StringText(it) }
                        ?: UIText.ResourceText(R.string.upsell_essentials_title)
                )
            }
        }
    }

    fun onCategoryClicked(category: String, source: EssentialsCategorySource) {
        viewModelScope.safeLaunch(errorReporter) {
            // Tracking comes before the send, so the event is recorded even while the send is
            // still waiting for a receiver.
            trackCategoryClicked(category, source)
            navigationChannel.send(
                UpsellEssentialsNavGraphDirections.actionGlobalUpsellEssentialsCategoryDetailsFragment(
                    category
                )
            )
        }
    }

    fun onItemClicked(item: OTCItemWithQuantity, category: String?) {
        viewModelScope.safeLaunch(errorReporter) {
            // The directions object computes its analytics position at construction, from
            // viewState.value as it is at this moment.
            navigationChannel.send(
                UpsellEssentialsItemDirections(
                    item = item,
                    state = viewState.value,
                    category = category
                )
            )
        }
    }

    /**
     * The optional query is forwarded as the search fragment's argument, and is null when omitted.
     */
    fun openSearch(initialQuery: String? = null) {
        viewModelScope.safeLaunch(errorReporter) {
            navigationChannel.send(
                UpsellEssentialsNavGraphDirections.actionGlobalUpsellEssentialsSearchFragment(
                    initialQuery
                )
            )
        }
    }

    private fun trackCategoryClicked(
        category: String,
        source: EssentialsCategorySource
    ) {
        // Every category event from this view model is tagged with the UpsellMain page, whatever
        // source the click came from.
        analyticsTracker.trackEvent(
            SelectEssentialsCategoryEvent(
                categoryName = category,
                source = source,
                page = EssentialsAnalyticsPage.UpsellMain
            )
        )
    }
}
