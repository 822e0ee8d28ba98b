/*
 * Registers the app's shared services as Koin singletons, binding each core interface to one
 * implementation. Each `single` is built lazily on its first request and then reused. Every
 * `get()` resolves a constructor argument by its expected type, from this module or from another
 * loaded module. Feature flag providers are registered under names, and the unnamed binding
 * forwards to the live one, so plain `get()` callers receive the live provider.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.Keys
import com.rennolin.capsule.core.crypto.CryptographyManager
import com.rennolin.capsule.core.crypto.CryptographyManagerImpl
import com.rennolin.capsule.core.events.CapsuleEventBus
import com.rennolin.capsule.core.events.CapsuleNavigationBus
import com.rennolin.capsule.core.events.CheckoutCompletedEventManager
import com.rennolin.capsule.core.events.EventBus
import com.rennolin.capsule.core.events.NavigationBus
import com.rennolin.capsule.core.experiments.AmplitudeFeatureFlagProvider
import com.rennolin.capsule.core.experiments.DebugFeatureFlagProvider
import com.rennolin.capsule.data.cart.InMemoryCart
import com.rennolin.capsule.ui.login.LogOutHandler
import com.rennolin.capsule.ui.utils.PermissionsHelper
import com.module.analytic.analytics.CapsuleCheckoutAnalyticsService
import com.module.analytic.analytics.CheckoutAnalyticsTracker
import com.module.api.data.Cart
import com.module.api.data.FeatureFlagStorage
import com.module.api.data.Logger
import com.module.api.data.NotificationManager
import com.module.api.data.Preferences
import com.module.api.data.SessionManager
import com.module.api.data.UserProvider
import com.module.api.data.report.ErrorReporter
import com.module.api.data.utils.marketing.EssentialsMarketingManager
import com.module.api.data.utils.marketing.EssentialsMarketingManagerImpl
import com.module.api.data.utils.marketing.HealthProfileManager
import com.module.api.data.utils.marketing.HealthProfileManagerImpl
import com.module.api.data.utils.notifications.CapsuleNotificationManager
import com.module.api.data.utils.session.CapsuleSessionManager
import com.module.api.data.utils.session.PreferencesUserProvider
import com.module.bff.util.AndroidLogger
import com.module.bff.util.AndroidPreferences
import com.module.bff.util.EmbraceErrorReporter
import com.module.bff.util.SharedErrorReporter
import com.module.bff.util.SharedPreferencesFeatureFlagStorage
import com.module.bff.util.performance.EmbracePerformanceMonitor
import com.module.bff.util.performance.PerformanceMonitor
import com.module.core.models.SmsRetrievalHandler
import com.module.experiments.FeatureFlagProvider
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Public so other modules can ask for the live provider by this qualifier; the local qualifier
 * below is private and only usable within this file.
 */
const val LIVE_FEATURE_FLAG_PROVIDER = "liveFeatureFlagProvider"
private const val LOCAL_FEATURE_FLAG_PROVIDER = "localFeatureFlagProvider"

val coreModule = module {
    single<Preferences> { AndroidPreferences(get()) }
    // The shared reporter takes a list; further reporters are added by extending this list.
    single<ErrorReporter> { SharedErrorReporter(listOf(EmbraceErrorReporter())) }
    single<Logger> { AndroidLogger() }

    single<CheckoutCompletedEventManager> { CheckoutCompletedEventManager() }
    single<UserProvider> {
        PreferencesUserProvider(get())
    }
    single<CheckoutAnalyticsTracker> {
        CapsuleCheckoutAnalyticsService(get())
    }
    single<NotificationManager> { CapsuleNotificationManager() }
    single<Cart> { InMemoryCart(get(), get()) }
    // Each of the seven `get()` calls is resolved by the type of the matching constructor
    // parameter. Two parameters of the same type would therefore receive the same singleton.
    single<SessionManager> { CapsuleSessionManager(get(), get(), get(), get(), get(), get(), get()) }

    // FeatureFlag Providers — live (Amplitude) is the principal registration
    single<FeatureFlagProvider> {
        // Returns the very instance held under the live qualifier rather than building a second
        // one. Injecting `FeatureFlagProvider` without a qualifier thus yields the Amplitude
        // provider. Changing the qualifier here changes the default provider for every unqualified
        // consumer.
        get<FeatureFlagProvider>(named(LIVE_FEATURE_FLAG_PROVIDER))
    }

    single<FeatureFlagProvider>(named(LIVE_FEATURE_FLAG_PROVIDER)) {
        // `versionName` requires a `String` registered under `named(VERSION_NAME)`. If none is
        // loaded, resolution fails when this provider is first created.
        AmplitudeFeatureFlagProvider(
            application = androidApplication(),
            userProvider = get(),
            amplitudeApiKey = Keys.Global.AMPLITUDE_KEY,
            versionName = get<String>(named(VERSION_NAME)),
            errorReporter = get(),
            analyticsTracker = get()
        )
    }
    // Local/debug provider, not the default
    single<FeatureFlagProvider>(named(LOCAL_FEATURE_FLAG_PROVIDER)) {
        // Only reachable through its private qualifier, so outside this file it is never injected
        // by default.
        DebugFeatureFlagProvider(get())
    }
    single<FeatureFlagStorage> { SharedPreferencesFeatureFlagStorage(get()) }
    single<PerformanceMonitor> { EmbracePerformanceMonitor(get()) }
    single<LogOutHandler> { LogOutHandler() }

    // Both buses are objects, so the injected value and any direct reference to the object share
    // the same state.
    single<EventBus> { CapsuleEventBus }
    single<NavigationBus> { CapsuleNavigationBus }

    single<CryptographyManager> { CryptographyManagerImpl(get()) }
    single<SmsRetrievalHandler> { SmsRetrievalHandler() }

    single<PermissionsHelper> {
        PermissionsHelper()
    }

    single<EssentialsMarketingManager> {
        // The unqualified `get()` here resolves to the live feature flag provider through the
        // default binding above.
        EssentialsMarketingManagerImpl(
            featureFlagProvider = get(),
            preferences = get(),
        )
    }

    single<HealthProfileManager> {
        // The patient and health profile repositories are not bound in this module and must come
        // from another loaded module.
        HealthProfileManagerImpl(
            userProvider = get(),
            preferences = get(),
            patientRepository = get(),
            healthProfileRepository = get(),
        )
    }
}
