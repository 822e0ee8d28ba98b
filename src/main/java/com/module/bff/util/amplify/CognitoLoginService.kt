/*
 * Turns Amplify's callback-based sign-in, session and sign-out calls into suspend functions by
 * wrapping each call in suspendCoroutine and resuming the continuation from its success or error
 * callback. signIn and confirmSignIn share the same two handlers, which map Cognito results and
 * exceptions to LoginResponse variants. A sign-in that stops at an SMS MFA step yields
 * MFARequired, and the caller then passes the received code to confirmSignIn, which also asks
 * Amplify to remember the device once sign-in completes. signOut reports its outcome only through
 * the analytics and error-reporting callbacks.
 */
package com.module.bff.util.amplify

import android.util.Log
import com.amazonaws.AmazonServiceException
import com.amazonaws.services.cognitoidentityprovider.model.PasswordResetRequiredException
import com.amazonaws.services.cognitoidentityprovider.model.UserLambdaValidationException
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.result.AuthSignInResult
import com.amplifyframework.auth.result.step.AuthSignInStep
import com.amplifyframework.core.Amplify
import com.module.analytic.analytics.AnalyticsTracker
import com.module.analytic.analytics.LogoutSuccessfulEvent
import com.module.api.data.LoginRepository
import com.module.api.data.report.ErrorReporter
import com.module.core.models.LoginResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class CognitoLoginService(
        private val errorReporter: ErrorReporter,
        private val analyticsTracker: AnalyticsTracker,
) : LoginRepository {
    /**
     * rememberMe is true here, so a completed MFA confirmation triggers rememberDevice, unlike a
     * plain signIn.
     */
    override suspend fun confirmSignIn(code: String) = suspendCoroutine<LoginResponse> { continuation ->
        Amplify.Auth.confirmSignIn(
                code,
                { loginResult -> handleSignInSuccess(loginResult, continuation, rememberMe = true) },
                { authException -> handleSignInFailure(authException, continuation) },
        )
    }

    override suspend fun signIn(email: String, password: String) = suspendCoroutine<LoginResponse> { continuation ->
        Amplify.Auth.signIn(
                email,
                password,
                { loginResult -> handleSignInSuccess(loginResult, continuation) },
                { authException -> handleSignInFailure(authException, continuation) },
        )
    }

    private fun handleSignInFailure(
            authException: AuthException,
            continuation: Continuation<LoginResponse>,
    ) {
        // Only an AmazonServiceException cause carries a service error message and HTTP status;
        // with any other cause both stay null and the AuthException message is used.
        val cause = authException.cause as? AmazonServiceException

        val errorMessage = cause?.errorMessage
        val message = errorMessage ?: authException.message
        // Without a service cause, such as a network failure, the status code becomes an empty
        // string.
        val statusCode = cause?.statusCode?.toString() ?: ""

        val isPasswordResetRequired = cause is PasswordResetRequiredException
        // A UserLambdaValidationException whose message contains the constant in any letter case
        // is treated like Cognito's own PasswordResetRequiredException.
        val isBffPasswordResetRequired = cause is UserLambdaValidationException && errorMessage?.contains(CAPSULE_RESET_REQUIRED_ERROR, ignoreCase = true) == true
        val isPasswordInsecure = isPasswordResetRequired || isBffPasswordResetRequired

        val result = when {
            isPasswordInsecure -> LoginResponse.PasswordResetRequired(message, statusCode)
            else -> LoginResponse.Failure(message, statusCode)
        }
        // Every failure is reported, including reset-required ones, before the caller resumes.
        errorReporter.reportError(authException)

        continuation.resume(result)
    }

    private fun handleSignInSuccess(
            loginResult: AuthSignInResult,
            continuation: Continuation<LoginResponse>,
            rememberMe: Boolean = false,
    ) {
        when {
            // The MFA step is checked before isSignInComplete; missing delivery details give a
            // blank medium and destination.
            loginResult.nextStep.signInStep == AuthSignInStep.CONFIRM_SIGN_IN_WITH_SMS_MFA_CODE -> {
                val codeDestination = loginResult.nextStep.codeDeliveryDetails
                val codeDeliveryMedium = codeDestination?.deliveryMedium?.value ?: ""
                continuation.resume(LoginResponse.MFARequired(codeDeliveryMedium, codeDestination?.destination ?: ""))
            }

            loginResult.isSignInComplete -> {
                if (rememberMe) {
                    // The device-remembering outcome is only logged and never changes the Success
                    // result.
                    Amplify.Auth.rememberDevice(
                            { Log.i("Remember me", "success") },
                            { Log.i("Remember me", "failed") },
                    )
                }

                continuation.resume(LoginResponse.Success)
            }

            else -> {
                // Any other next step, neither SMS MFA nor complete, becomes a Failure with a null
                // message and an empty status.
                errorReporter.reportMessage("incomplete_cognito_sign_in")
                continuation.resume(LoginResponse.Failure(null, ""))
            }
        }
    }

    override suspend fun isUserSignedIn() = suspendCoroutine<Boolean> { continuation ->
        val onError = { authException: AuthException ->
            errorReporter.reportError(authException)
            continuation.resume(false)
        }
        // Resolves to the session's isSignedIn flag, or to false after reporting the error if
        // fetching the session fails.
        Amplify.Auth.fetchAuthSession(SignedInConsumer(continuation), onError)
    }

    override suspend fun signOut() {
        // The function does not wait for either callback, so callers cannot tell when sign-out has
        // finished or whether it failed.
        Amplify.Auth.signOut(
                {
                    analyticsTracker.trackEvent(LogoutSuccessfulEvent)
                    errorReporter.clearUser()
                },
                { authException -> errorReporter.reportError(authException) }
        )
    }

    companion object {
        private const val CAPSULE_RESET_REQUIRED_ERROR = "RESET_REQUIRED"
    }
}
