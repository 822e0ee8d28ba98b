/*
 * Reaches the wait-list screen by typing an unserved ZIP, then checks a valid email, an invalid
 * one and a lead request that fails.
 */
package com.rennolin.capsule

import com.rennolin.capsule.stub.server.StubServer
import org.junit.Assert.assertEquals
import org.junit.Test

/** Outside the delivery area, the user joins the wait-list with an email. */
class EarlyAccessTest : AppTest() {
    private fun openEarlyAccess() {
        openOnboarding()
        type("90210")
        val continueText = activity.getString(R.string.continue_button)
        // The wait lets the ZIP check finish and enable Continue before it is tapped.
        waitFor("the ZIP's check") { isEnabled(continueText) }
        click(continueText)
        waitForScreen("EarlyAccessFragment")
    }

    @Test
    fun leadIsPostedAndTheConfirmationShows() {
        openEarlyAccess()
        type("lee@example.com")
        click(activity.getString(R.string.notify_me))
        waitForScreen("EarlyAccessConfirmationFragment")
        waitForText(activity.getString(R.string.early_access_confirmation_title))
    }

    @Test
    fun invalidEmailIsRejected() {
        openEarlyAccess()
        type("lee@example")
        click(activity.getString(R.string.notify_me))
        waitForText(activity.getString(R.string.input_err_invalid_email))
        assertEquals("EarlyAccessFragment", screens().first())
    }

    @Test
    fun leadThatFailsToPostShowsAnError() {
        openEarlyAccess()
        // Set after the ZIP check, so only the lead request fails.
        System.setProperty(StubServer.FAIL_SETTING, "api/lead")
        type("lee@example.com")
        click(activity.getString(R.string.notify_me))
        waitForText(activity.getString(R.string.err_default_message))
        // On failure the form stays on screen.
        assertEquals("EarlyAccessFragment", screens().first())
    }
}
