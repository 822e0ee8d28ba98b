package com.rennolin.capsule.ui.startup

import android.net.Uri
import com.rennolin.capsule.core.events.NavigationBus
import com.rennolin.capsule.ui.deeplink.DeepLinkHostDialog
import com.module.api.data.AuthRepository
import com.module.api.data.LoginRepository
import com.module.api.data.SessionManager
import com.module.core.models.ExchangeTokenResponse
import com.module.core.models.common.DataResponse
import com.module.experiments.FeatureFlagProvider

/**
 * Implementation of the [LoginUseCase] interface.
 *
 * @property sessionManager Manages user session information.
 * @property loginRepository Repository for login and session management.
 * @property navigationBus Bus for navigation-related intents.
 * @property authRepository Repository for authentication-related APIs.
 * @property featureFlagProvider Provider for feature flags.
 */
class LoginUseCaseImpl(
    private val sessionManager: SessionManager,
    private val loginRepository: LoginRepository,
    private val navigationBus: NavigationBus,
    private val authRepository: AuthRepository,
    private val featureFlagProvider: FeatureFlagProvider,
) : LoginUseCase {

    /**
     * Signs out the user, clears the session and the feature flag cache.
     */
    override suspend fun signOut() {
        // Repository sign-out runs before the local session and flag cache are cleared.
        loginRepository.signOut()
        sessionManager.clear()

        // Cached feature flags from the ended session are not reused afterwards.
        featureFlagProvider.clearCache()
    }

    /**
     * Checks if the user is already signed in and initializes the session if needed.
     * Handles any supported deep links that may require authentication.
     *
     * @return [StartupState] representing the authentication state and deep link info.
     */
    override suspend fun checkAndInitializeUserSession(): StartupState {
        val isUserSignedIn = loginRepository.isUserSignedIn()

        if (!isUserSignedIn) {
            // Even when nobody is signed in, leftover session data and cached flags are cleared at
            // startup.
            signOut()
        }

        // only initialize the session when the user is signed in
        if (isUserSignedIn) {
            sessionManager.initialize()
        }

        // The deep link lookup runs either way, but its result is kept only when the user is
        // signed out.
        val deepLinkResponse = checkLoggedInDeepLink().takeIf { isUserSignedIn != true }

        // A signed-in user always gets hasAuthorizedDeepLink false and null token, userId and
        // deepLinkUrl.
        return StartupState(
            isUserSignedIn = isUserSignedIn,
            hasAuthorizedDeepLink = deepLinkResponse?.token != null,
            token = deepLinkResponse?.token,
            userId = deepLinkResponse?.userId,
            deepLinkUrl = deepLinkResponse?.longURL
        )
    }

    /**
     * Verifies if the last navigation intent contains a supported deep link.
     * If the intent is valid, fetches the associated token.
     *
     * @return [ExchangeTokenResponse] if the deep link is valid, or `null` otherwise.
     */
    private suspend fun checkLoggedInDeepLink(): ExchangeTokenResponse? {
        val lastIntent = navigationBus.last()

        val lastIntentUri = lastIntent?.data

        val isInAppSupportedDeepLink = lastIntent?.data
            ?.let { uri ->
                val isSupported = DeepLinkHostDialog.isSupportedDeepLink(uri)
                val matchResult = StartupViewModel.authenticatedDeepLinkMatcher.match(uri)

                matchResult == StartupViewModel.MATCH_FOUND
                        && !isSupported
            } == true

        // The null check on lastIntentUri lets it be passed as a non-null Uri.
        if (isInAppSupportedDeepLink && lastIntentUri != null) {
            return fetchDeepLinkToken(lastIntentUri)
        }
        return null
    }

    /**
     * Fetches the token associated with the given deep link.
     *
     * @param uri The deep link URI to fetch the token for.
     * @return [ExchangeTokenResponse] if successful, or `null` otherwise.
     */
    private suspend fun fetchDeepLinkToken(uri: Uri): ExchangeTokenResponse? {
        // The first path segment is sent as the token; an URI with no path segments throws here.
        val token = uri.pathSegments[StartupViewModel.HASH_SEGMENT]

        val response = authRepository.fetchDeepLinkToken(token)
        // Any non-Success response yields null, so no authorized deep link is reported.
        return if (response is DataResponse.Success) response.data else null
    }
}
