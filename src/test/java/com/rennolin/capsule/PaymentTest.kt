/*
 * Drives the saved-card screens through the UI. One test goes from the seeded user's home through
 * checkout to the card list and deletes the card ending 4444. It then has a form with a two-digit
 * CVC refused, and saves a complete card that shows as chosen at checkout. The other test adds and
 * deletes cards from the side menu, makes one delete fail through StubServer.FAIL_SETTING, then
 * retries it. The upsell flag is set as a system property before each test and cleared after it.
 * typeCard and removeCard find fields and rows by child position and shown text, so they follow
 * the layouts' order.
 */
package com.rennolin.capsule

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.rennolin.capsule.stub.server.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test

/** Cards typed into the card widget (payment stand-in), saved, listed, chosen and deleted. */
class PaymentTest : AppTest() {
    private fun string(id: Int) = activity.getString(id)

    /**
     * Clearing it in clearUpsell matters as much as setting it here, because a system property
     * outlives the test and would reach later tests in the same JVM.
     */
    @Before
    fun noUpsell() { System.setProperty(UPSELL_FLAG, "off") }

    @After
    fun clearUpsell() { System.clearProperty(UPSELL_FLAG) }


    /**
     * Any shown text that contains the digits counts, so a line such as "Visa 5556\nExpires 12/30"
     * matches "5556".
     */
    private fun waitForCard(last4: String) = waitFor("the card $last4") { texts().any { last4 in it } }

    /** Types card number, MM/YY and CVC into the card widget's fields. */
    private fun typeCard(vararg fields: String) {
        val widget = view(R.id.credit_card_input) as ViewGroup
        // Strings go to the widget's children by index: the first to child 0, the second to child
        // 1, and so on, so the call order must match the widget's field order.
        fields.forEachIndexed { i, text -> (widget.getChildAt(i) as EditText).setText(text) }
        pause(STEP_MILLIS)
    }

    /** Taps the remove button of the listed card ending in [last4]. */
    private fun removeCard(last4: String) {
        val list = view(R.id.payment_list) as ViewGroup
        // Only rows now in the list are searched; a row without a card_number view gives null and
        // fails the == true test, and first throws if no row matches.
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.card_number)?.text?.contains(last4) == true }
        pause()
        row.requireViewById<View>(R.id.remove).performClick()
        pause(STEP_MILLIS)
    }

    @Test
    fun cardTypedAtCheckoutIsSavedAndChosenOnceComplete() {
        openMariasHome()
        waitForText(string(R.string.add_to_bag))
        click(string(R.string.add_to_bag))
        click(R.id.view_order_button)
        waitForScreen("CheckoutDialogFragment", "CheckoutFragment")
        click(R.id.payment_information)
        waitForScreen("CheckoutDialogFragment", "CheckoutPaymentMethodSelectionFragment")
        waitForCard("4444")
        removeCard("4444")
        // The check runs over every shown text, so the digits must be gone from the whole screen,
        // not just the list.
        waitFor("the expired card deleted") { texts().none { "4444" in it } }
        click(string(R.string.add_a_new_payment))
        waitForScreen("CheckoutDialogFragment", "CreatePaymentMethodFragment")
        // The CVC has only two digits, so saving should be refused: after the pause the form is
        // still the last screen.
        typeCard("4000 0566 5566 5556", "12/30", "12")
        click(R.id.save_card_button)
        pause()
        assertEquals("CreatePaymentMethodFragment", screens().last())
        // All three fields are typed again, this time with a three-digit CVC.
        typeCard("4000 0566 5566 5556", "12/30", "123")
        click(R.id.save_card_button)
        waitForScreen("CheckoutDialogFragment", "CheckoutPaymentMethodSelectionFragment")
        waitForCard("5556")
        backKey()
        waitForScreen("CheckoutDialogFragment", "CheckoutFragment")
        // Back on checkout, the new card shows as the chosen one with its brand, last four digits
        // and expiry.
        waitForText("Visa 5556\nExpires 12/30")
    }

    @Test
    fun cardsAddedAndDeletedFromTheMenu() {
        openMenu()
        click(R.id.view_payment)
        waitFor("the saved cards") { "PaymentMethodSelectionFragment" in screens() }
        waitForCard("4242")
        click(string(R.string.add_a_new_payment))
        waitFor("the card form") { "CreatePaymentMethodFragment" in screens() }
        // A 15-digit card number split 4-6-5, with a four-digit CVC.
        typeCard("3782 822463 10005", "11/31", "1234")
        click(R.id.save_card_button)
        waitFor("the cards") { "PaymentMethodSelectionFragment" in screens() }
        waitForCard("0005")
        // The path names the delete of the card ending 4242, and the expected message repeats it
        // with a leading slash.
        System.setProperty(StubServer.FAIL_SETTING, "api/accounts/acc-1001/payment_methods/card-6001")
        removeCard("4242")
        waitForText("The stand-in was set to fail /api/accounts/acc-1001/payment_methods/card-6001.")
        // The progress bar lookup must fail, so no spinner is left once the error shows.
        assertFalse(runCatching { view(R.id.progress_bar) }.isSuccess)
        // The setting is cleared before Retry so the retried delete goes through and the card
        // disappears.
        System.clearProperty(StubServer.FAIL_SETTING)
        click(string(R.string.retry))
        waitForCard("4242")
        removeCard("4242")
        waitFor("the card deleted") { texts().none { "4242" in it } }
    }

    private companion object {
        const val UPSELL_FLAG = "amplitude.experiment.flag.upsell_essentials_12_21_23"
    }
}
