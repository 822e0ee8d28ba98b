/*
 * Runs app startup: feature flags are initialized at the same time as the user-session check, and
 * each is timed by a child span under one app-loading span. The maintenance flag is then merged
 * into the session state. The merged state is published on startupState and turned into exactly
 * one outcome: a maintenance signal on flagChannel, a browser redirect URL, or a navigation
 * direction. fetchPing and handleMaintenanceModeCompleted are separate entry points that report
 * through callbacks or the navigation channel.
 */
package com.rennolin.capsule.ui.startup

import android.content.UriMatcher
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.analytic.analytics.AnalyticsTracker
import com.module.analytic.analytics.CheckoutDeepLinkRedirectToWebFlow
import com.module.api.data.LoginRepository
import com.module.api.data.PingRepository
import com.module.api.data.report.ErrorReporter
import com.module.bff.models.BffErrorCodes
import com.module.bff.util.performance.AppLoadingAuthenticationTrace
import com.module.bff.util.performance.AppLoadingExperimentServiceTrace
import com.module.bff.util.performance.AppLoadingTrace
import com.module.bff.util.performance.PerformanceMonitor
import com.module.bff.util.performance.PerformanceSpan
import com.module.core.models.common.DataResponse
import com.module.experiments.FeatureFlagProvider
import com.module.experiments.features.MaintenanceMode
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class StartupViewModel(
  private val loginRepository: LoginRepository,
  private val featureFlagProvider: FeatureFlagProvider,
  private val analyticsTracker: AnalyticsTracker,
  private val performanceMonitor: PerformanceMonitor,
  private val pingRepository: PingRepository,
  private val loginUseCase: LoginUseCase,
  private val errorReporter: ErrorReporter,
) : ViewModel() {

    companion object {
        const val HASH_SEGMENT = 0
        const val MATCH_FOUND = 1

        // Matches any path on the production, staging and dev web hosts.
        val authenticatedDeepLinkMatcher: UriMatcher =
            UriMatcher(UriMatcher.NO_MATCH).apply {
                // match returns MATCH_FOUND for these hosts and UriMatcher.NO_MATCH for any other
                // URI.
                addURI("app.vendor.example", "*", MATCH_FOUND)
                addURI("app.staging.vendor.example", "*", MATCH_FOUND)
                addURI("app.dev.vendor.example", "*", MATCH_FOUND)
            }
    }


    /**
     * These channels have no buffer, so each send suspends until a collector receives it.
     */
    val navigationChannel: Channel<NavDirections> = Channel()
    val browserRedirectChannel: Channel<String> = Channel()
    val flagChannel: Channel<Boolean> = Channel()
    private val _startupState = MutableStateFlow(StartupState())
    /**
     * This exposes the same MutableStateFlow instance as the private property.
     */
    val startupState: MutableStateFlow<StartupState> = _startupState

    /**
     * The root span starts as soon as the view model is built. It is stopped in processViewState
     * when startup ends in a navigation or a browser redirect.
     */
    private val appLoadingSpan: PerformanceSpan = performanceMonitor
        .createSpan(AppLoadingTrace)
        .also(performanceMonitor::startTraceSpan)
    /**
     * Both child spans name appLoadingSpan as their parent and are started inside the init
     * coroutines.
     */
    private val appLoadingExperimentServiceSpan = performanceMonitor
        .createSpan(AppLoadingExperimentServiceTrace, appLoadingSpan)
    private val appLoadingAuthenticationSpan = performanceMonitor
        .createSpan(AppLoadingAuthenticationTrace, appLoadingSpan)

    init {
        viewModelScope.safeLaunch(errorReporter) {
            // The authentication coroutine reassigns state, and awaitAll makes that write finish
            // before the value is read below.
            var state = StartupState()
            listOf(
                viewModelScope.async {
                    performanceMonitor.startTraceSpan(appLoadingExperimentServiceSpan)
                    featureFlagProvider.initialize()
                    performanceMonitor.stopTraceSpan(appLoadingExperimentServiceSpan)

                },
                viewModelScope.async {
                    performanceMonitor.startTraceSpan(appLoadingAuthenticationSpan)
                    state = loginUseCase.checkAndInitializeUserSession()
                    performanceMonitor.stopTraceSpan(appLoadingAuthenticationSpan)
                }
            ).awaitAll()

            // Flags are read only after awaitAll, so featureFlagProvider.initialize() has already
            // completed.
            val flagEnabled = featureFlagProvider.isFeatureEnabled(MaintenanceMode)
            val maintenanceReason = featureFlagProvider
                .getFeatureVariableString(MaintenanceMode.featureKey, "reason")

            // The maintenance fields overwrite whatever the session check returned. A signed-in
            // user with the flag enabled still gets the maintenance path.
            state = state.copy(isMaintenanceEnable = flagEnabled, maintenanceReason = maintenanceReason)

            _startupState.update { state }

            processViewState(state)
        }
    }

    private suspend fun processViewState(startupState: StartupState) {
        // The branches run in priority order: maintenance, then signed-in, then deep link, then
        // onboarding. A deep link is followed only for a user who is not signed in.
        val nextDestination = when {
            startupState.isMaintenanceEnable -> {
                flagChannel.send(startupState.isMaintenanceEnable)
                return
            }

            startupState.isUserSignedIn -> {
                StartupFragmentDirections.navigateToHome()
            }

            startupState.deepLinkUrl != null -> {
                startupState.deepLinkUrl.let {
                    analyticsTracker.trackEvent(CheckoutDeepLinkRedirectToWebFlow)
                    performanceMonitor.stopTraceSpan(appLoadingSpan)
                    // The redirect path stops the root span before sending, because it returns
                    // without reaching the shared stop below.
                    browserRedirectChannel.send(startupState.deepLinkUrl)
                }
                return
            }

            else -> {
                StartupFragmentDirections.navigateToOnboarding()
            }
        }
        performanceMonitor.stopTraceSpan(appLoadingSpan)
        nextDestination?.let {
            navigationChannel.send(it)
        }
    }

    /**
     * The ping flow is collected in viewModelScope. Success, or any error other than maintenance,
     * closes the repository and calls successHandler. The maintenance error code calls errorHandle
     * and leaves the repository open. Emissions that are neither Success nor Error are ignored.
     */
    fun fetchPing(successHandler: () -> Unit, errorHandle: () -> Unit) {
        viewModelScope.safeLaunch(errorReporter) {
            pingRepository.ping().onEach { response ->
                if (response is DataResponse.Success) {
                    pingRepository.close()
                    successHandler.invoke()
                } else if (response is DataResponse.Error) {
                    // Only a "maintenance required" error is reported; any other error lets startup continue.
                    if (response.errorCode?.toInt() == BffErrorCodes.MaintenanceRequired.errorCode) {
                        errorHandle.invoke()
                    } else {
                        pingRepository.close()
                        successHandler.invoke()
                    }
                }
            }.launchIn(viewModelScope)
        }
    }

    /**
     * Sign-out finishes before the onboarding direction is sent, so the session is already cleared
     * when that screen opens.
     */
    fun handleMaintenanceModeCompleted() {
        viewModelScope.safeLaunch(errorReporter) {
            loginUseCase.signOut()
            navigationChannel.send(StartupFragmentDirections.navigateToOnboarding())
        }
    }
}
