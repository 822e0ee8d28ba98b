/*
 * Types a ZIP on the first onboarding screen. A served ZIP shows the eligible helper and goes on
 * to email, an unserved one goes to early access, and a short one is refused.
 */
package com.rennolin.capsule

import org.junit.Assert.assertEquals
import org.junit.Test

/** The ZIP typed on the eligibility check decides where onboarding goes on. */
class EligibilityCheckTest : AppTest() {
    private val continueText get() = activity.getString(R.string.continue_button)

    @Test
    fun servedZipIsEligibleAndContinuesToEmailCollection() {
        openOnboarding()
        type("10001")
        waitForText(activity.getString(R.string.zip_code_eligible_helper_text))
        click(continueText)
        waitForScreen("EmailCollectionFragment")
    }

    @Test
    fun unservedZipLeadsToEarlyAccess() {
        openOnboarding()
        type("90210")
        waitFor("the ZIP's check") { isEnabled(continueText) }
        // An unserved ZIP still enables Continue but shows no eligible helper text.
        assertEquals(false, activity.getString(R.string.zip_code_eligible_helper_text) in texts())
        click(continueText)
        waitForScreen("EarlyAccessFragment")
    }

    @Test
    fun invalidZipShowsItsError() {
        openOnboarding()
        // Three digits are too few for a ZIP, so Continue shows the error and the screen stays.
        type("100")
        click(continueText)
        waitForText(activity.getString(R.string.input_err_invalid_zip_code))
        assertEquals("EligibilityCheckFragment", screens().first())
    }
}
