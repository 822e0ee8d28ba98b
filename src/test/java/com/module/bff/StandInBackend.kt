/*
 * start brings up the stub server and sets up Amplify auth. It then builds a standalone Koin from
 * a test platform module plus the app's networking and repository modules, resets the login
 * session, optionally signs in, and stores the fixed account. stop must receive the Koin that
 * start returned: it closes the chat socket, then Koin, then the server.
 */
package com.module.bff

import android.content.Context
import android.content.SharedPreferences
import androidx.test.core.app.ApplicationProvider
import com.module.analytic.analytics.AnalyticsEvent
import com.module.analytic.analytics.AnalyticsTracker
import com.module.api.data.ImageCompressor
import com.module.api.data.Logger
import com.module.api.data.LoginRepository
import com.module.api.data.Preferences
import com.module.api.data.UserProvider
import com.module.api.data.chat.ChatRepository
import com.module.api.data.report.ErrorReporter
import com.module.api.data.utils.images.ThirdPartyImageCompressor
import com.module.api.data.utils.session.PreferencesUserProvider
import com.module.bff.di.USER_AGENT
import com.module.bff.di.VERSION_NAME
import com.module.bff.di.baseNetworkingModule
import com.module.bff.di.bffNetworkingModule
import com.module.bff.di.fileStorageServiceNetworkingModule
import com.module.bff.di.receiptNetworkingModule
import com.module.bff.models.environment.Environment
import com.module.bff.util.AndroidLogger
import com.module.bff.util.AndroidPreferences
import com.module.bff.util.EmbraceErrorReporter
import com.module.bff.util.SharedErrorReporter
import com.module.core.models.account.Account
import com.rennolin.capsule.core.di.repositoriesModule
import com.rennolin.capsule.core.di.websocketNetWorkingModule
import com.rennolin.capsule.stub.server.StubServer
import kotlinx.coroutines.runBlocking
import org.koin.core.Koin
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/**
 * The app's networking and repository modules, joined by Koin as the app joins them, against a
 * fresh BFF stand-in (stubs/) on a free port, signed in through the Cognito stand-in. The platform
 * singles are the ones coreModule and androidFrameworkModule bind, with plain shared preferences.
 */
object StandInBackend {
    const val EMAIL = "maria@example.com"
    const val PASSWORD = "Password123!"
    const val ACCOUNT_ID = "acc-1001"
    const val USER_ID = "usr-1001"

    fun start(signIn: Boolean = true): Koin {
        StubServer.start(0)
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Amplify takes its plugin and configuration once per process.
        runCatching { AmplifyAuthSetup.initialize(Environment.DEVELOPMENT, context) }
        val platform = module {
            single<SharedPreferences> { context.getSharedPreferences("bff-test", Context.MODE_PRIVATE) }
            single<Preferences> { AndroidPreferences(get()) }
            single<ErrorReporter> { SharedErrorReporter(listOf(EmbraceErrorReporter())) }
            single<Logger> { AndroidLogger() }
            single<UserProvider> { PreferencesUserProvider(get()) }
            single<ImageCompressor> { ThirdPartyImageCompressor(context) }
            // Fixed values for the named VERSION_NAME and USER_AGENT qualifiers, which the
            // networking modules can look up by name.
            single(named(VERSION_NAME)) { "1.12.28" }
            single(named(USER_AGENT)) { "Capsule-Android-Test" }
            // A tracker that accepts and discards every call.
            single<AnalyticsTracker> {
                object : AnalyticsTracker {
                    override fun setUserInfo(account: Account) = Unit
                    override fun flush() = Unit
                    override fun trackEvent(analyticsEvent: AnalyticsEvent) = Unit
                    override fun updateTraits(attributes: Map<String, Any>) = Unit
                }
            }
        }
        // koinApplication builds a Koin that is not registered as the global instance, so each
        // start gets its own graph and stop can close it alone.
        val koin = koinApplication {
            modules(
                platform, baseNetworkingModule, bffNetworkingModule, receiptNetworkingModule,
                fileStorageServiceNetworkingModule, websocketNetWorkingModule, repositoriesModule,
            )
        }.koin
        runBlocking {
            val login = koin.get<LoginRepository>()
            // Signing out first clears any session left by an earlier start, so signIn = false
            // really starts signed out.
            login.signOut()
            // The result of this sign-in is not checked here.
            if (signIn) login.signIn(EMAIL, PASSWORD)
        }
        // The account is stored whether or not sign-in ran, so signed-out tests still have account
        // and user ids.
        koin.get<UserProvider>().storeAccount(Account(ACCOUNT_ID, USER_ID))
        return koin
    }

    /** Koin keeps single instances in the module objects: closing drops them for the next start. */
    fun stop(koin: Koin) {
        // The chat repository is fetched from Koin, so the connection is closed while Koin is
        // still open; the server stops last.
        koin.get<ChatRepository>().closeConnection()
        koin.close()
        StubServer.stop()
    }
}
