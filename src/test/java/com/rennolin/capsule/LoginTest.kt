package com.rennolin.capsule

import android.hardware.biometrics.BiometricPrompt
import android.os.CancellationSignal
import com.amplifyframework.core.Amplify
import java.util.concurrent.Executor
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * Log in with email and password, from the carousel's "Sign in". The device has strong
 * biometrics, so a password login first offers biometric sign-in (enrolment), which the user
 * declines here; accepted, the saved credential signs in with a fingerprint.
 */
@Config(shadows = [LoginTest.FingerprintSensor::class])
class LoginTest : AppTest() {
    @Test
    fun seededAccountReachesHome() {
        openLogin()
        logIn("maria@example.com", PASSWORD)
        waitForText(activity.getString(R.string.turn_on_biometrics_title))
        click(activity.getString(R.string.cancel))
        waitForScreen("MainFragment", "HomeFragment")
    }

    @Test
    fun blankEmailAndEmptyPasswordShowTheirErrors() {
        openLogin()
        logIn("  ", "")
        waitForText(activity.getString(R.string.err_email_address_required))
        waitForText(activity.getString(R.string.err_invalid_password))
        assertEquals("LoginFragment", screens().first())
    }

    @Test
    fun wrongPasswordShowsTheSignInFailure() {
        openLogin()
        logIn("maria@example.com", "not-her-password")
        waitForText(activity.getString(R.string.err_sign_in_failed))
        assertFalse(activity.getString(R.string.err_email_address_required) in texts())
        assertEquals("LoginFragment", screens().first())
    }

    @Test
    fun enrolledCredentialSignsInWithAFingerprint() {
        openLogin()
        logIn("maria@example.com", PASSWORD)
        waitForText(activity.getString(R.string.turn_on_biometrics_title))
        click(activity.getString(R.string.ok))
        // A finger the sensor doesn't know leaves the prompt open for another try.
        touchSensor(known = false)
        pause()
        assertEquals("LoginFragment", screens().first())
        touchSensor()
        waitForScreen("MainFragment", "HomeFragment")

        // Signed out elsewhere (the session ends), the app opens at its start again.
        Amplify.Auth.signOut({}, {})
        restart()
        waitForScreen("OnboardingMarketingCarouselFragment")
        click(activity.getString(R.string.sign_in))
        waitForScreen("LoginFragment")
        touchSensor()
        waitForScreen("MainFragment", "HomeFragment")
    }

    /** The user lays a finger on the sensor of the prompt shown; an unknown one leaves it open. */
    private fun touchSensor(known: Boolean = true) {
        waitFor("the biometric prompt") { FingerprintSensor.touch != null }
        if (!known) return FingerprintSensor.reject!!.invoke()
        FingerprintSensor.touch!!.invoke()
        FingerprintSensor.touch = null
    }

    /**
     * The device's fingerprint sensor. Robolectric's prompt answers without the CryptoObject it was
     * given, whose cipher the app's key needs; a device hands it back once the finger matches.
     */
    @Implements(BiometricPrompt::class)
    class FingerprintSensor {
        @Implementation
        protected fun authenticate(
            crypto: BiometricPrompt.CryptoObject,
            cancel: CancellationSignal,
            executor: Executor,
            callback: BiometricPrompt.AuthenticationCallback,
        ) {
            touch = {
                val result = ReflectionHelpers.callConstructor(
                    BiometricPrompt.AuthenticationResult::class.java,
                    ClassParameter.from(BiometricPrompt.CryptoObject::class.java, crypto),
                    ClassParameter.from(Int::class.javaPrimitiveType, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC),
                )
                executor.execute { callback.onAuthenticationSucceeded(result) }
            }
            reject = { executor.execute { callback.onAuthenticationFailed() } }
        }

        companion object {
            @Volatile var touch: (() -> Unit)? = null
            @Volatile var reject: (() -> Unit)? = null
        }
    }
}
