/*
 * Stand-in for Amplify's Cognito auth plugin (com.amplifyframework:aws-auth-cognito, which can't
 * reach a user pool here). Amplify core is the real one: this plugs into Amplify.Auth as its
 * AuthPlugin. It signs in the accounts of the stand-in servers' data file (StubAccounts, shared
 * with the BFF stand-in), asks an SMS code for an account marked smsMfa (the code goes to the
 * device log and to lastSmsCode, as the text the phone would receive), skips the code on a
 * remembered device, answers reset-password requests, keeps the session for fetchAuthSession and
 * signs out. Failures carry the Cognito service exceptions the real plugin wraps. Callbacks run on
 * the calling thread. What the app never calls answers with an AuthException.
 */
package com.amplifyframework.auth.cognito

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import com.amazonaws.AmazonServiceException
import com.amazonaws.services.cognitoidentityprovider.model.CodeMismatchException
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException
import com.amazonaws.services.cognitoidentityprovider.model.PasswordResetRequiredException
import com.amazonaws.services.cognitoidentityprovider.model.UserNotFoundException
import com.amplifyframework.auth.AuthCodeDeliveryDetails
import com.amplifyframework.auth.AuthCodeDeliveryDetails.DeliveryMedium
import com.amplifyframework.auth.AuthDevice
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.AuthPlugin
import com.amplifyframework.auth.AuthProvider
import com.amplifyframework.auth.AuthSession
import com.amplifyframework.auth.AuthUser
import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.options.AuthConfirmResetPasswordOptions
import com.amplifyframework.auth.options.AuthConfirmSignInOptions
import com.amplifyframework.auth.options.AuthConfirmSignUpOptions
import com.amplifyframework.auth.options.AuthResendSignUpCodeOptions
import com.amplifyframework.auth.options.AuthResendUserAttributeConfirmationCodeOptions
import com.amplifyframework.auth.options.AuthResetPasswordOptions
import com.amplifyframework.auth.options.AuthSignInOptions
import com.amplifyframework.auth.options.AuthSignOutOptions
import com.amplifyframework.auth.options.AuthSignUpOptions
import com.amplifyframework.auth.options.AuthUpdateUserAttributeOptions
import com.amplifyframework.auth.options.AuthUpdateUserAttributesOptions
import com.amplifyframework.auth.options.AuthWebUISignInOptions
import com.amplifyframework.auth.result.AuthResetPasswordResult
import com.amplifyframework.auth.result.AuthSessionResult
import com.amplifyframework.auth.result.AuthSignInResult
import com.amplifyframework.auth.result.AuthSignUpResult
import com.amplifyframework.auth.result.AuthUpdateAttributeResult
import com.amplifyframework.auth.result.step.AuthNextResetPasswordStep
import com.amplifyframework.auth.result.step.AuthNextSignInStep
import com.amplifyframework.auth.result.step.AuthResetPasswordStep
import com.amplifyframework.auth.result.step.AuthSignInStep
import com.amplifyframework.core.Action
import com.amplifyframework.core.Consumer
import com.rennolin.capsule.stub.server.StubAccounts
import org.json.JSONObject
import java.security.SecureRandom

class AWSCognitoAuthPlugin : AuthPlugin<Unit>() {
    /** The signed-in account; the session follows it across password and email changes. */
    private var sessionAccountId: String? = null
    /** The account waiting for its SMS code, with that code. */
    private var pendingMfa: Pair<String, String>? = null
    private val rememberedDevices = HashSet<String>()

    override fun getPluginKey() = "awsCognitoAuthPlugin"

    // The user pool settings name a pool this stand-in doesn't reach; the accounts come from StubAccounts.
    override fun configure(pluginConfiguration: JSONObject, context: Context) = Unit

    /**
     * Returns Unit here; the real plugin returns the AWS client it wraps.
     */
    override fun getEscapeHatch() = Unit

    /**
     * This is a fixed string here; the real plugin reports the version of the library it ships in.
     */
    override fun getVersion() = "1.35.1"

    @Synchronized
    override fun signIn(
        username: String?,
        password: String?,
        onSuccess: Consumer<AuthSignInResult>,
        onError: Consumer<AuthException>,
    ) {
        val login = StubAccounts.find(username)
        when {
            login == null ->
                onError.accept(AuthException.UserNotFoundException(UserNotFoundException("User does not exist.").fromCognito()))
            login.passwordResetRequired ->
                onError.accept(
                    AuthException.PasswordResetRequiredException(
                        PasswordResetRequiredException("Password reset required for the user").fromCognito(),
                    ),
                )
            StubAccounts.signIn(username, password) == null ->
                onError.accept(
                    AuthException.NotAuthorizedException(NotAuthorizedException("Incorrect username or password.").fromCognito()),
                )
            login.smsMfa && login.accountId !in rememberedDevices -> {
                // The code is made and checked in this plugin's memory; with the real plugin, the
                // user pool creates the code, texts it and checks it.
                val code = (SecureRandom().nextInt(900_000) + 100_000).toString()
                pendingMfa = login.accountId to code
                sessionAccountId = null
                val destination = "+*******" + login.phone.orEmpty().takeLast(4)
                lastSmsCode = code
                Log.i(TAG, "SMS to ${login.phone}: Your verification code is $code")
                onSuccess.accept(
                    AuthSignInResult(
                        false,
                        AuthNextSignInStep(
                            AuthSignInStep.CONFIRM_SIGN_IN_WITH_SMS_MFA_CODE,
                            emptyMap(),
                            AuthCodeDeliveryDetails(destination, DeliveryMedium.SMS, "phone_number"),
                        ),
                    ),
                )
            }
            else -> {
                pendingMfa = null
                sessionAccountId = login.accountId
                onSuccess.accept(signedIn())
            }
        }
    }

    /**
     * The options are dropped here; the real plugin passes them on with the sign-in request.
     */
    override fun signIn(
        username: String?,
        password: String?,
        options: AuthSignInOptions,
        onSuccess: Consumer<AuthSignInResult>,
        onError: Consumer<AuthException>,
    ) = signIn(username, password, onSuccess, onError)

    @Synchronized
    override fun confirmSignIn(
        challengeResponse: String,
        onSuccess: Consumer<AuthSignInResult>,
        onError: Consumer<AuthException>,
    ) {
        val (accountId, code) = pendingMfa ?: return onError.accept(
            AuthException("No sign-in is waiting for a code.", "Sign in first, then confirm the code it sent."),
        )
        if (challengeResponse.trim() != code) {
            return onError.accept(
                AuthException.CodeMismatchException(CodeMismatchException("Invalid code or auth state for the user.").fromCognito()),
            )
        }
        pendingMfa = null
        sessionAccountId = accountId
        onSuccess.accept(signedIn())
    }

    /**
     * As with signIn, the options are dropped.
     */
    override fun confirmSignIn(
        challengeResponse: String,
        options: AuthConfirmSignInOptions,
        onSuccess: Consumer<AuthSignInResult>,
        onError: Consumer<AuthException>,
    ) = confirmSignIn(challengeResponse, onSuccess, onError)

    /** A remembered device signs in without an SMS code from then on. */
    @Synchronized
    override fun rememberDevice(onSuccess: Action, onError: Consumer<AuthException>) {
        val accountId = sessionAccountId ?: return onError.accept(AuthException.SignedOutException())
        // The remembered device is kept per account and only in memory, so it is lost when the
        // plugin is recreated; the real plugin registers the device with the user pool.
        rememberedDevices += accountId
        onSuccess.call()
    }

    @Synchronized
    override fun fetchAuthSession(onSuccess: Consumer<AuthSession>, onError: Consumer<AuthException>) {
        // This session carries only isSignedIn and the token result. The real Cognito session also
        // reports the identity id, AWS credentials and user sub.
        val accountId = sessionAccountId ?: return onSuccess.accept(
            AWSCognitoAuthSession(
                false,
                AuthSessionResult.failure(AuthException.SignedOutException(AuthException.GuestAccess.GUEST_ACCESS_DISABLED)),
            ),
        )
        // The refresh fails once the account is gone from the stand-in servers.
        val login = StubAccounts.forAccount(accountId)
        val tokens = if (login == null) {
            AuthSessionResult.failure(AuthException.SessionExpiredException())
        } else {
            // No token refresh or expiry happens here: the access token is whatever StubAccounts
            // gives for the account, unlike the real plugin, which gets and refreshes tokens from
            // the user pool.
            AuthSessionResult.success(AWSCognitoUserPoolTokens(StubAccounts.accessToken(login)))
        }
        onSuccess.accept(AWSCognitoAuthSession(true, tokens))
    }

    /** Cognito mails a reset code to the account's email; here the mail goes to the device log. */
    override fun resetPassword(
        username: String,
        onSuccess: Consumer<AuthResetPasswordResult>,
        onError: Consumer<AuthException>,
    ) {
        val login = StubAccounts.find(username) ?: return onError.accept(
            AuthException.UserNotFoundException(UserNotFoundException("Username/client id combination not found.").fromCognito()),
        )
        // The code is only logged and never kept, so nothing here checks it later; in the real
        // plugin, the user pool sends and checks it.
        val code = (SecureRandom().nextInt(900_000) + 100_000).toString()
        Log.i(TAG, "Mail to ${login.email}: Your password reset code is $code")
        val destination = login.email.take(1) + "***@" + login.email.substringAfter('@')
        onSuccess.accept(
            AuthResetPasswordResult(
                false,
                AuthNextResetPasswordStep(
                    AuthResetPasswordStep.CONFIRM_RESET_PASSWORD_WITH_CODE,
                    emptyMap(),
                    AuthCodeDeliveryDetails(destination, DeliveryMedium.EMAIL, "email"),
                ),
            ),
        )
    }

    override fun resetPassword(
        username: String,
        options: AuthResetPasswordOptions,
        onSuccess: Consumer<AuthResetPasswordResult>,
        onError: Consumer<AuthException>,
    ) = resetPassword(username, onSuccess, onError)

    @Synchronized
    override fun signOut(onSuccess: Action, onError: Consumer<AuthException>) {
        sessionAccountId = null
        pendingMfa = null
        onSuccess.call()
    }

    /**
     * The options, such as a global sign-out, are ignored; only the local state is cleared.
     */
    override fun signOut(options: AuthSignOutOptions, onSuccess: Action, onError: Consumer<AuthException>) =
        signOut(onSuccess, onError)

    @Synchronized
    override fun getCurrentUser(): AuthUser? =
        sessionAccountId?.let(StubAccounts::forAccount)?.let { AuthUser(it.userId, it.email) }

    private fun signedIn() = AuthSignInResult(true, AuthNextSignInStep(AuthSignInStep.DONE, emptyMap(), null))

    private fun <T : AmazonServiceException> T.fromCognito(): T = apply {
        errorCode = javaClass.simpleName
        statusCode = 400
        serviceName = "AmazonCognitoIdentityProvider"
    }

    private fun unsupported(call: String) =
        AuthException("$call is not supported by the sign-in stand-in.", "Use the calls the app makes.")

    override fun signUp(username: String, password: String, options: AuthSignUpOptions, onSuccess: Consumer<AuthSignUpResult>, onError: Consumer<AuthException>) =
        onError.accept(unsupported("signUp"))

    override fun confirmSignUp(username: String, code: String, options: AuthConfirmSignUpOptions, onSuccess: Consumer<AuthSignUpResult>, onError: Consumer<AuthException>) =
        onError.accept(unsupported("confirmSignUp"))

    override fun confirmSignUp(username: String, code: String, onSuccess: Consumer<AuthSignUpResult>, onError: Consumer<AuthException>) =
        onError.accept(unsupported("confirmSignUp"))

    override fun resendSignUpCode(username: String, options: AuthResendSignUpCodeOptions, onSuccess: Consumer<AuthSignUpResult>, onError: Consumer<AuthException>) =
        onError.accept(unsupported("resendSignUpCode"))

    override fun resendSignUpCode(username: String, onSuccess: Consumer<AuthSignUpResult>, onError: Consumer<AuthException>) =
        onError.accept(unsupported("resendSignUpCode"))

    override fun signInWithSocialWebUI(provider: AuthProvider, callingActivity: Activity, onSuccess: Consumer<AuthSignInResult>, onError: Consumer<AuthException>) =
        onError.accept(unsupported("signInWithSocialWebUI"))

    override fun signInWithSocialWebUI(provider: AuthProvider, callingActivity: Activity, options: AuthWebUISignInOptions, onSuccess: Consumer<AuthSignInResult>, onError: Consumer<AuthException>) =
        onError.accept(unsupported("signInWithSocialWebUI"))

    override fun signInWithWebUI(callingActivity: Activity, onSuccess: Consumer<AuthSignInResult>, onError: Consumer<AuthException>) =
        onError.accept(unsupported("signInWithWebUI"))

    override fun signInWithWebUI(callingActivity: Activity, options: AuthWebUISignInOptions, onSuccess: Consumer<AuthSignInResult>, onError: Consumer<AuthException>) =
        onError.accept(unsupported("signInWithWebUI"))

    /**
     * The intent is ignored; the real plugin finishes a pending web sign-in from it.
     */
    override fun handleWebUISignInResponse(intent: Intent?) = Unit

    override fun forgetDevice(onSuccess: Action, onError: Consumer<AuthException>) =
        onError.accept(unsupported("forgetDevice"))

    override fun forgetDevice(device: AuthDevice, onSuccess: Action, onError: Consumer<AuthException>) =
        onError.accept(unsupported("forgetDevice"))

    override fun fetchDevices(onSuccess: Consumer<List<AuthDevice>>, onError: Consumer<AuthException>) =
        onError.accept(unsupported("fetchDevices"))

    override fun confirmResetPassword(newPassword: String, confirmationCode: String, options: AuthConfirmResetPasswordOptions, onSuccess: Action, onError: Consumer<AuthException>) =
        onError.accept(unsupported("confirmResetPassword"))

    override fun confirmResetPassword(newPassword: String, confirmationCode: String, onSuccess: Action, onError: Consumer<AuthException>) =
        onError.accept(unsupported("confirmResetPassword"))

    override fun updatePassword(oldPassword: String, newPassword: String, onSuccess: Action, onError: Consumer<AuthException>) =
        onError.accept(unsupported("updatePassword"))

    override fun fetchUserAttributes(onSuccess: Consumer<List<AuthUserAttribute>>, onError: Consumer<AuthException>) =
        onError.accept(unsupported("fetchUserAttributes"))

    override fun updateUserAttribute(attribute: AuthUserAttribute, options: AuthUpdateUserAttributeOptions, onSuccess: Consumer<AuthUpdateAttributeResult>, onError: Consumer<AuthException>) =
        onError.accept(unsupported("updateUserAttribute"))

    override fun updateUserAttribute(attribute: AuthUserAttribute, onSuccess: Consumer<AuthUpdateAttributeResult>, onError: Consumer<AuthException>) =
        onError.accept(unsupported("updateUserAttribute"))

    override fun updateUserAttributes(attributes: List<AuthUserAttribute>, options: AuthUpdateUserAttributesOptions, onSuccess: Consumer<Map<AuthUserAttributeKey, AuthUpdateAttributeResult>>, onError: Consumer<AuthException>) =
        onError.accept(unsupported("updateUserAttributes"))

    override fun updateUserAttributes(attributes: List<AuthUserAttribute>, onSuccess: Consumer<Map<AuthUserAttributeKey, AuthUpdateAttributeResult>>, onError: Consumer<AuthException>) =
        onError.accept(unsupported("updateUserAttributes"))

    override fun resendUserAttributeConfirmationCode(attributeKey: AuthUserAttributeKey, options: AuthResendUserAttributeConfirmationCodeOptions, onSuccess: Consumer<AuthCodeDeliveryDetails>, onError: Consumer<AuthException>) =
        onError.accept(unsupported("resendUserAttributeConfirmationCode"))

    override fun resendUserAttributeConfirmationCode(attributeKey: AuthUserAttributeKey, onSuccess: Consumer<AuthCodeDeliveryDetails>, onError: Consumer<AuthException>) =
        onError.accept(unsupported("resendUserAttributeConfirmationCode"))

    override fun confirmUserAttribute(attributeKey: AuthUserAttributeKey, confirmationCode: String, onSuccess: Action, onError: Consumer<AuthException>) =
        onError.accept(unsupported("confirmUserAttribute"))

    override fun deleteUser(onSuccess: Action, onError: Consumer<AuthException>) =
        onError.accept(unsupported("deleteUser"))

    companion object {
        private const val TAG = "CognitoStandIn"

        /** The last SMS code sent, as the phone would show it. */
        @Volatile
        @JvmStatic
        var lastSmsCode: String? = null
            private set
    }
}
