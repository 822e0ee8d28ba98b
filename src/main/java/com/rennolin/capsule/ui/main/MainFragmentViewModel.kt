/*
 * Runs the main screen's tabbed shell. All screen data lives in one MutableStateFlow of
 * MainViewState, and every change replaces it with a modified copy. One-shot actions (navigation,
 * finishing, contact-us) go to the fragment through channels. At construction three coroutines
 * start: one loads facility info, then the tabs, then subscribes to deep links; one listens to
 * event-bus events; one decides whether to show the health profile or the essentials marketing
 * drawer. Because deep links are only subscribed after facility info and tabs load, none are
 * handled while that loading is pending or if it fails.
 */
package com.rennolin.capsule.ui.main

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.core.events.ChatWithUsCapsuleEvent
import com.rennolin.capsule.core.events.EventBus
import com.rennolin.capsule.core.events.NavigationBus
import com.rennolin.capsule.core.events.OpenChatCapsuleEvent
import com.rennolin.capsule.core.events.OpenEssentialsStoreCapsuleEvent
import com.rennolin.capsule.ui.chat.ChatFragmentArgs
import com.rennolin.capsule.ui.chat.ChatFragmentParams
import com.rennolin.capsule.ui.deeplink.DeepLinkHostDialog
import com.rennolin.capsule.ui.deeplink.links.ChatDeepLink
import com.rennolin.capsule.ui.deeplink.links.EssentialsDeepLink
import com.rennolin.capsule.ui.deeplink.links.HomeDeepLink
import com.rennolin.capsule.ui.healthprofile.HealthProfileState
import com.rennolin.capsule.ui.startup.StartupViewModel
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.analytic.analytics.AnalyticsTracker
import com.module.analytic.analytics.OTCSource
import com.module.analytic.analytics.ViewedEssentialsEvent
import com.module.analytic.analytics.chat.OpenedChatAnalyticsEvent
import com.module.api.data.report.ErrorReporter
import com.module.api.data.usecase.FetchFacilityInfoUseCase
import com.module.api.data.usecase.GetMainScreenMenuTabsUseCase
import com.module.api.data.utils.marketing.EssentialsMarketingManager
import com.module.api.data.utils.marketing.HealthProfileManager
import com.module.api.data.utils.utils.UIText
import com.module.core.models.MainScreenMenuTab
import com.module.experiments.FeatureFlagProvider
import com.module.experiments.features.EssentialsUIV2
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

internal class MainFragmentViewModel(
    private val analyticsTracker: AnalyticsTracker,
    private val navigationBus: NavigationBus,
    private val getMainScreenMenuTabsUseCase: GetMainScreenMenuTabsUseCase,
    private val fetchFacilityInfoUseCase: FetchFacilityInfoUseCase,
    private val eventBus: EventBus,
    private val errorReporter: ErrorReporter,
    private val healthProfileManager: HealthProfileManager,
    private val essentialsMarketingManager: EssentialsMarketingManager,
    private val featureFlagProvider: FeatureFlagProvider
) : ViewModel() {

    companion object {
        /**
         * Delay before sending navigation from the start-up marketing check and for supported deep
         * links, so each such destination opens 500 ms after the decision.
         */
        internal const val INIT_DELAY_MILLIS = 500L
    }

    /**
     * The public read-only flow and _state are the same object through the cast, so every write
     * through _state is seen by collectors of state.
     */
    val state: StateFlow<MainViewState> = MutableStateFlow(MainViewState())
    private val _state = state as MutableStateFlow

    /**
     * These channels use the default rendezvous capacity, so each send suspends until the fragment
     * receives it; that is why every send runs inside a coroutine.
     */
    val navigationChannel = Channel<NavDirections>()
    val finishChannel = Channel<Unit>()
    /**
     * Carries the chat message to show when there is no chat tab; the value is null when the
     * triggering event had no args.
     */
    val contactUsChannel = Channel<UIText?>()

    /**
     * Each call launches its own coroutine, so their bodies may interleave rather than run
     * strictly in this order.
     */
    init {
        fetchFacilityInfo()
        listenToEvents()
        checkRxLiveOrEssentialsMarketingNavigation()
    }

    /**
     * The health profile takes priority: the drawer is only considered when the profile isn't due,
     * so one call opens at most one of them. Each is marked shown after the delay and before the
     * send.
     */
    fun checkRxLiveOrEssentialsMarketingNavigation() {
        viewModelScope.safeLaunch(errorReporter = errorReporter) {
            val (shouldShowHealthProfile, healthProfileArgs) = healthProfileManager.shouldShowHealthProfile()
            // Both values are required; a true flag with null args falls through to the essentials
            // drawer check.
            if (shouldShowHealthProfile && healthProfileArgs != null) {
                delay(INIT_DELAY_MILLIS)
                healthProfileManager.markHealthProfileShown()
                navigationChannel.send(
                    MainFragmentToHealthProfile(
                        HealthProfileState(
                            accountId = healthProfileArgs.accountId,
                            patient = healthProfileArgs.primaryPatient,
                            isSinglePatient = healthProfileArgs.isSinglePatient
                        )
                    )
                )
            } else if (essentialsMarketingManager.shouldShowEssentialsDrawer()) {
                delay(INIT_DELAY_MILLIS)
                essentialsMarketingManager.markEssentialsDrawerShown()
                navigationChannel.send(MainFragmentDirections.actionMainFragmentToEssentialsMarketingDialogFragment())
            }
        }
    }

    /**
     * The stored count is read later when building chat args and when deciding hasUnreadMessage
     * for the chat-open event.
     */
    fun updateUnreadMessageCount(count: Int) {
        _state.value = _state.value.copy(
            unreadMessageCount = count
        )
    }

    /**
     * Two separate collectors share the same events flow, each keeping only its own event type;
     * both run until viewModelScope is cancelled.
     */
    private fun listenToEvents() {
        eventBus.events.filterIsInstance<ChatWithUsCapsuleEvent>()
            .onEach {
                handleViewChatEvent(it.args)
            }
            .launchIn(viewModelScope)

        eventBus.events.filterIsInstance<OpenEssentialsStoreCapsuleEvent>()
            .onEach {
                navigateToEssentials()
                trackViewedOTC(OTCSource.Marketing)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Replaces the event's unread count with the current one; for example, with args present and a
     * count of 4, the chat tab receives args carrying 4. Null args stay null inside
     * ChatFragmentArgs.
     */
    private fun handleViewChatEvent(args: ChatFragmentParams?) {
        val requestedChatArgs = ChatFragmentArgs(
            args?.copy(
                unreadMessageCount = state.value.unreadMessageCount
            )
        )

        // Tabs are empty until fetchTabs finishes, so chat events arriving earlier go to the
        // contact-us channel instead.
        if (state.value.tabs.contains(MainScreenMenuTab.CHAT)) {
            navigateToChat(chatArgs = requestedChatArgs.toBundle())
        } else {
            viewModelScope.safeLaunch(errorReporter) {
                contactUsChannel.send(args?.message)
            }
        }
    }

    /**
     * The nav-graph lookup runs in its own coroutine, so tabs may be published before or after
     * essentialsNavGraph is set.
     */
    private suspend fun fetchTabs() {
        val tabs = getMainScreenMenuTabsUseCase()
        fetchEssentialsNavGraph()
        _state.value = _state.value.copy(tabs = tabs)
    }

    /**
     * Chooses the shop nav graph when EssentialsUIV2 is enabled, otherwise the OTC graph.
     */
    private fun fetchEssentialsNavGraph() {
        viewModelScope.safeLaunch(errorReporter) {
            val isEssentialsShopEnabled = featureFlagProvider.isFeatureEnabled(EssentialsUIV2)
            val navGraphId =
                if (isEssentialsShopEnabled) R.navigation.essentials_shop_nav_graph else R.navigation.otc_nav_graph

            _state.update {
                it.copy(
                    essentialsNavGraph = navGraphId
                )
            }
        }
    }

    /**
     * Each deep-link event is handled in its own coroutine; events with no data URI are ignored.
     * The when branches are checked in order, so a URI matching HomeDeepLink never reaches the
     * supported-link branch.
     */
    private fun listenToDeepLinks() {
        navigationBus.subscribe { event ->
            viewModelScope.safeLaunch(errorReporter) {
                val uri = event.data ?: return@safeLaunch
                val supportedDeepLink = DeepLinkHostDialog.isSupportedDeepLink(uri)
                // Only a link that matches the authenticated matcher and is not a supported deep link
                // counts here.
                val isInvalidAuthenticatedLink = StartupViewModel.authenticatedDeepLinkMatcher.match(uri) == StartupViewModel.MATCH_FOUND && !supportedDeepLink

                when {
                    // The home, essentials, chat and fallback branches do nothing while the bottom
                    // navigation is hidden.
                    HomeDeepLink.matchUri(uri) -> {
                        if (state.value.displayBottomNavigation) {
                            tabClicked(MainScreenMenuTab.PRESCRIPTIONS)
                        }
                    }
                    EssentialsDeepLink.matchUri(uri) -> {
                        if (state.value.displayBottomNavigation) {
                            tabClicked(MainScreenMenuTab.ESSENTIALS)
                        }
                    }
                    ChatDeepLink.matchUri(uri) -> {
                        if (state.value.displayBottomNavigation) {
                            navigateToChat(chatArgs = null)
                        }
                    }
                    // Hands the whole event to the deep-link host screen after the start-up delay.
                    supportedDeepLink -> {
                        delay(INIT_DELAY_MILLIS)
                        navigationChannel.send(
                            MainFragmentDirections.actionMainFragmentToDeepLinkHost(event)
                        )
                    }
                    // Falls back to the prescriptions tab.
                    isInvalidAuthenticatedLink -> {
                        if (state.value.displayBottomNavigation) {
                            tabClicked(MainScreenMenuTab.PRESCRIPTIONS)
                        }
                    }
                    else -> {
                        // Other deep links
                    }
                }
            }
            true
        }.launchIn(viewModelScope)
    }

    /**
     * If fetchFacilityInfoUseCase throws, the rest of this block doesn't run: progress stays
     * displayed, no tabs are loaded and deep links are never subscribed.
     */
    private fun fetchFacilityInfo() {
        viewModelScope.safeLaunch(errorReporter) {
            fetchFacilityInfoUseCase()
            _state.value = _state.value.copy(displayContent = true, displayProgress = false)
            fetchTabs()
            listenToDeepLinks()
        }
    }

    private fun trackViewedOTC(source: OTCSource) {
        analyticsTracker.trackEvent(ViewedEssentialsEvent(source))
    }

    /**
     * Clears tabArgs so the essentials tab starts without leftover chat arguments; analytics is
     * tracked by the caller.
     */
    private fun navigateToEssentials() {
        _state.value = _state.value.copy(selectedTab = MainScreenMenuTab.ESSENTIALS, tabArgs = null)
    }

    private fun navigateToChat(chatArgs: Bundle?) {
        _state.value = _state.value.copy(selectedTab = MainScreenMenuTab.CHAT, tabArgs = chatArgs)
    }

    /**
     * Deep-link and back-navigation calls also go through here, so they reset tabArgs and trigger
     * the same tracking and chat event as a real tap.
     */
    fun tabClicked(tab: MainScreenMenuTab) {
        _state.value = _state.value.copy(selectedTab = tab, tabArgs = null)
        when (tab) {
            MainScreenMenuTab.ESSENTIALS -> {
                trackViewedOTC(OTCSource.BottomNavigation)
            }

            MainScreenMenuTab.CHAT -> {
                viewModelScope.safeLaunch(errorReporter = errorReporter) {
                    eventBus.send(
                        OpenChatCapsuleEvent(
                            OpenedChatAnalyticsEvent.Source.Home,
                            hasUnreadMessage = state.value.unreadMessageCount > 0
                        )
                    )
                }
            }
            else -> {}
        }
    }

    /**
     * Back behaviour: from prescriptions it asks the fragment to finish; from any other tab, such
     * as chat, it switches to prescriptions first.
     */
    fun goHomeOrFinish() {
        if (state.value.selectedTab == MainScreenMenuTab.PRESCRIPTIONS) {
            viewModelScope.safeLaunch(errorReporter = errorReporter) {
                finishChannel.send(Unit)
            }
        } else {
            tabClicked(MainScreenMenuTab.PRESCRIPTIONS)
        }
    }
}
