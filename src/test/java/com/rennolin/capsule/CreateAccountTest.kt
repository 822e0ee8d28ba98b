package com.rennolin.capsule

import org.junit.Assert.assertEquals
import org.junit.Test

/** A10: a new patient creates the account at the end of onboarding (no prescriptions to transfer). */
class CreateAccountTest : AppTest() {
    private fun string(id: Int, vararg args: Any) = activity.getString(id, *args)

    private fun openCreateAccount() {
        launch()
        waitForScreen("OnboardingMarketingCarouselFragment")
        click(R.id.get_started_button)
        waitForScreen("EligibilityCheckFragment")
        type("10001")
        waitForText(string(R.string.zip_code_eligible_helper_text))
        click(string(R.string.continue_button))
        waitForScreen("EmailCollectionFragment")
        type("new.patient@example.com")
        click(string(R.string.continue_button))
        waitForScreen("TransferIntentFragment")
        click(string(R.string.no))
        waitForScreen("CreateAccountFragment")
    }

    @Test
    fun accountIsCreatedAndSignedInAndTheConfirmationShows() {
        openCreateAccount()
        type("Ana", field = string(R.string.legal_first_name))
        type("Lima", field = string(R.string.last_name))
        type("03141988", field = string(R.string.birthdate))
        click(string(R.string.female))
        type("2125550199", field = string(R.string.mobile_number))
        type("Secret123!", field = string(R.string.set_password))
        click(string(R.string.submit))
        waitForScreen("OnboardingConfirmationFragment")
        waitForText(string(R.string.welcome_to_capsule))
    }

    @Test
    fun eachFieldErrorShows() {
        openCreateAccount()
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
        click(string(R.string.submit))
        waitForText(string(R.string.input_err_your_mobile_number_length))
        waitForText(string(R.string.input_err_password_min_chars, "6"))
        assertEquals("CreateAccountFragment", screens().first())
    }
}
