package com.rennolin.capsule

import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A1: log in with email and password, from the carousel's "Sign in". The device has strong
 * biometrics, so a password login first offers biometric sign-in (A2's enrolment), which the user
 * declines here.
 */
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
}
