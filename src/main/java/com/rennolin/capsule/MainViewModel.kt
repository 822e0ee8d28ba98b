/*
 * MainViewModel connects app-wide event sources to the screen. It listens to network error
 * signals, logout requests and SMS consent events, and re-emits them on its own channels for the
 * UI to collect. Session expiry and logout both notify the UI first, then sign out, clear the
 * session and clear cached feature flags. It also forwards deep link intents to the navigation
 * bus, runs a startup ping that chooses between proceeding and a maintenance path, and records
 * upgrade analytics. All work runs in viewModelScope, so subscriptions end when the view model is
 * cleared.
 */
package com.rennolin.capsule

import android.content.Intent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.rennolin.capsule.core.events.EventBus
import com.rennolin.capsule.core.events.NavigationBus
import com.rennolin.capsule.core.events.SmsUserConsentIntentEvent
import com.rennolin.capsule.ui.login.LogOutHandler
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.analytic.analytics.AnalyticsTracker
import com.module.analytic.analytics.AppUpgradeButtonTapEvent
import com.module.analytic.analytics.ViewForceUpgradeEvent
import com.module.api.data.LoginRepository
import com.module.api.data.PingRepository
import com.module.api.data.SessionManager
import com.module.api.data.report.ErrorReporter
import com.module.bff.models.BffErrorCodes
import com.module.bff.models.CapsuleNetworkErrorResponseHandler
import com.module.bff.util.links.BranchLink
import com.module.core.models.SmsRetrievalHandler
import com.module.core.models.common.DataResponse
import com.module.experiments.FeatureFlagProvider

import java.util.Locale

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

class MainViewModel(
    private val networkErrorResponseHandler: CapsuleNetworkErrorResponseHandler,
    internal val pingRepository: PingRepository,
    private val loginRepository: LoginRepository,
    private val sessionManager: SessionManager,
    private val featureFlagProvider: FeatureFlagProvider,
    private val analyticsTracker: AnalyticsTracker,
    internal val navigationBus: NavigationBus,
    private val logOutHandler: LogOutHandler,
    private val errorReporter: ErrorReporter,
    private val eventBus: EventBus,
    val smsRetrievalHandler: SmsRetrievalHandler
) : ViewModel() {
    /**
     * These are default rendezvous channels, so each send suspends until a collector receives it,
     * and each event reaches a single receiver.
     */
    val logOutChannel = Channel<Unit>()
    val sessionExpiredChannel = Channel<Boolean>()
    val updateRequiredChannel = Channel<Boolean>()
    val maintenanceRequiredChannel = Channel<Boolean>()

    val restartBroadcastReceiverChannel = Channel<Boolean>()

    /**
     * Subscriptions start at construction, so signals sent before the UI begins collecting wait in
     * the suspended senders.
     */
    init {
        subscribeToErrorResponseHandler()
        subscribeToLogOutHandler(logOutHandler.getLogOutChannel())
        subscribeToSmsUserConsentIntentEvent()
    }

    private fun subscribeToSmsUserConsentIntentEvent() {
        // Consent intents arriving through the event bus go straight to the handler, without the
        // restart signal that onSmsUserConsentIntentReceived sends first.
        eventBus.events.filterIsInstance(SmsUserConsentIntentEvent::class).onEach {
            smsRetrievalHandler.onUserContentIntentReceived(it.intent)
        }.launchIn(viewModelScope)
    }

    private fun subscribeToLogOutHandler(logOutChannel: Channel<Unit>) {
        logOutChannel.receiveAsFlow().onEach {
            // The send suspends until the UI receives it, so sign-out and clearing happen only
            // after the UI has taken the logout signal. If nothing collects, cleanup waits.
            this@MainViewModel.logOutChannel.send(Unit)
            loginRepository.signOut()
            sessionManager.clear()
            featureFlagProvider.clearCache()
        }.launchIn(viewModelScope)
    }

    private fun subscribeToErrorResponseHandler() {

        // The Boolean from the handler is passed to the UI unchanged, then the same cleanup as
        // logout runs.
        networkErrorResponseHandler.sessionExpiredChannel.receiveAsFlow().onEach {
            sessionExpiredChannel.send(it)
            loginRepository.signOut()
            sessionManager.clear()
            featureFlagProvider.clearCache()
        }.launchIn(viewModelScope)

        networkErrorResponseHandler.upgradeRequiredChannel.receiveAsFlow().onEach {
            updateRequiredChannel.send(it)
        }.launchIn(viewModelScope)

        networkErrorResponseHandler.maintenanceRequiredChannel.receiveAsFlow().onEach {
            maintenanceRequiredChannel.send(it)
        }.launchIn(viewModelScope)
    }

    fun postDeepLinkEvent(intent: Intent) {
        // needsParsing is computed from the data before its authority is lowercased. Locale.ROOT
        // keeps the lowercasing independent of the device language.
        val needsParsing = BranchLink.needsParsing(intent.data)
        // Normalise the host part of the link to lower case
        intent.data = intent.data?.buildUpon()
            ?.authority(intent.data?.authority?.lowercase(Locale.ROOT))?.build()
        viewModelScope.safeLaunch(errorReporter) {
            // Links that need parsing are never sent to the navigation bus here. Only the others
            // are forwarded.
            if (!needsParsing) {
                navigationBus.send(intent)
            }
        }
    }

    fun fetchPing(successHandler: () -> Unit, errorHandle: () -> Unit) {
        viewModelScope.safeLaunch(errorReporter) {
            // launchIn starts the collection as its own coroutine in viewModelScope, so each call
            // to fetchPing adds another collector.
            pingRepository.ping().onEach {
                when (it) {
                    is DataResponse.Success -> {
                        pingRepository.close()
                        successHandler()
                    }
                    is DataResponse.Error -> {
                        // Only the maintenance code calls errorHandle, and it leaves the
                        // repository open. Any other error, including a null code, closes it and
                        // proceeds as a success. Other response types are ignored.
                        when (it.errorCode?.toInt()) {
                            BffErrorCodes.MaintenanceRequired.errorCode -> {
                                errorHandle()
                            }
                            else -> {
                                pingRepository.close()
                                successHandler()
                            }
                        }
                    }
                    else -> {
                    }
                }
            }.launchIn(viewModelScope)
        }
    }

    fun logOut() {
        viewModelScope.safeLaunch(errorReporter) {
            // Logout goes through the handler's channel, so the subscription set up in init does
            // the cleanup, the same path other senders use.
            logOutHandler.getLogOutChannel().send(Unit)
        }
    }

    fun viewForceUpgrade() {
        analyticsTracker.trackEvent(ViewForceUpgradeEvent)
    }

    fun selectUpgradeButton() {
        analyticsTracker.trackEvent(AppUpgradeButtonTapEvent)
    }

    fun onSmsUserConsentIntentReceived(intent: Intent) {
        viewModelScope.safeLaunch(errorReporter) {
            // The handler gets the intent only after the UI has received the restart signal,
            // because the send suspends until then.
            restartBroadcastReceiverChannel.send(true)
            smsRetrievalHandler.onUserContentIntentReceived(intent)
        }
    }
}
