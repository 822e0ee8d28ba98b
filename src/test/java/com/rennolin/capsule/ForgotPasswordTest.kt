/*
 * Robolectric tests of password reset. Two tests start from the login link, one with a valid email
 * and one with a malformed one, and share openForgotPassword. The third reaches the same dialog by
 * logging in with an account that must reset, and it confirms the prompt before sending.
 */
package com.rennolin.capsule

import org.junit.Assert.assertFalse
import org.junit.Test

/** Reset a forgotten password from the login screen, and the reset a password-reset account must make. */
class ForgotPasswordTest : AppTest() {
    private fun openForgotPassword() {
        openLogin()
        click(R.id.forgot_password_title)
        // The reset screen sits inside a dialog fragment, so both fragments are awaited.
        waitForScreen("ForgotPasswordDialogFragment", "ForgotPasswordFragment")
    }

    @Test
    fun resetEmailIsSentAndReturnLeadsBackToLogin() {
        openForgotPassword()
        type(R.id.email_input, "maria@example.com")
        click(R.id.reset_password_button)
        waitForText(activity.getString(R.string.forgot_password_completed_subtitle))
        // After the email is sent, the same button returns to login.
        click(R.id.reset_password_button)
        waitForScreen("LoginFragment")
    }

    @Test
    fun invalidEmailShowsItsError() {
        openForgotPassword()
        type(R.id.email_input, "maria@example")
        click(R.id.reset_password_button)
        waitForText(activity.getString(R.string.err_email_address_required))
        // The completion subtitle must be absent, which shows that no reset went through for the
        // malformed address.
        assertFalse(activity.getString(R.string.forgot_password_completed_subtitle) in texts())
    }

    @Test
    fun passwordResetRequiredAccountResetsWithItsEmailFilledIn() {
        openLogin()
        logIn("june@example.com", PASSWORD)
        waitForScreen("ForgotPasswordDialogFragment", "ForgotPasswordFragment")
        waitForText(activity.getString(R.string.password_reset_required_message))
        // Confirming the prompt opens the reset form with the account's email already in place, so
        // reset can be tapped without typing.
        click(R.id.positive_button)
        waitForText(activity.getString(R.string.password_reset_required_subtitle))
        click(R.id.reset_password_button)
        waitForText(activity.getString(R.string.forgot_password_completed_subtitle))
    }
}
