/*
 * Runs onboarding to the account form with a served ZIP, a new email and No to transferring
 * prescriptions. It then checks that the account is created after a failed attempt is retried, and
 * that the form validates each field.
 */
package com.rennolin.capsule

import com.rennolin.capsule.stub.server.StubServer
import org.junit.Assert.assertEquals
import org.junit.Test

/** A new patient creates the account at the end of onboarding (no prescriptions to transfer). */
class CreateAccountTest : AppTest() {
    /**
     * Format arguments fill the resource's placeholders, for example the password minimum "6".
     */
    private fun string(id: Int, vararg args: Any) = activity.getString(id, *args)

    private fun openCreateAccount() {
        openOnboarding("10001", "new.patient@example.com")
        click(string(R.string.no))
        waitForScreen("CreateAccountFragment")
    }

    @Test
    fun accountIsCreatedAndSignedInAndTheConfirmationShowsAfterAFailedSessionIsRetried() {
        openCreateAccount()
        // Set after the form is reached, so only the creation call fails; it is cleared before
        // Retry so the second attempt succeeds.
        System.setProperty(StubServer.FAIL_SETTING, "proxy/v2/auth/user")
        createAccount()
        waitForText(string(R.string.err_creating_account))
        System.clearProperty(StubServer.FAIL_SETTING)
        click(string(R.string.retry))
        waitForScreen("OnboardingConfirmationFragment")
        waitForText(string(R.string.welcome_to_capsule))
    }

    @Test
    fun eachFieldErrorShows() {
        openCreateAccount()
        // Submitting the empty form shows an error for each of the five required fields.
        click(string(R.string.submit))
        listOf(
            R.string.input_err_empty_first_name,
            R.string.input_err_empty_last_name,
            R.string.input_err_empty_date_of_birth,
            R.string.input_err_empty_your_mobile_number,
            R.string.input_err_empty_birth_sex,
        ).forEach { waitForText(string(it)) }

        type("2125550", field = string(R.string.mobile_number))
        type("abc", field = string(R.string.set_password))
        // Each value breaks one rule, so one submit shows all three errors.
        type("12312999", field = string(R.string.birthdate))
        click(string(R.string.submit))
        waitForText(string(R.string.input_err_your_mobile_number_length))
        waitForText(string(R.string.input_err_password_min_chars, "6"))
        val invalidDate = string(R.string.input_err_invalid_date_of_birth)
        waitForText(invalidDate)
        type("12311899", field = string(R.string.birthdate))
        // The date error clears while the date is edited but returns on submit, so the second date
        // is also refused.
        waitFor("the date error to clear") { invalidDate !in texts() }
        click(string(R.string.submit))
        waitForText(invalidDate)
        // The form is still the first screen listed.
        assertEquals("CreateAccountFragment", screens().first())
    }
}
