package com.rennolin.capsule

import org.junit.After
import org.junit.Before
import org.junit.Test

/** K1-K3 and K6: the bag, its checkout cart and delivery window, from home's "Add to bag" to the placed order. */
class CheckoutTest : AppTest() {
    private fun string(id: Int) = activity.getString(id)

    @Before
    fun noUpsell() { System.setProperty(UPSELL_FLAG, "off") }

    @After
    fun clearUpsell() { System.clearProperty(UPSELL_FLAG) }

    /** Maria's home with the health profile drawer it opens first closed, one prescription bagged, then "View order". */
    private fun openCheckout() {
        launchSignedIn("maria@example.com")
        waitForScreen("HealthProfileVerifyMedsMainFragment")
        pressBack()
        waitForScreen("MainFragment", "HomeFragment")
        waitForText(string(R.string.add_to_bag))
        click(string(R.string.add_to_bag))
        click(R.id.view_order_button)
        waitForScreen("CheckoutDialogFragment", "CheckoutFragment")
        waitForText("1 item")
        waitForText("Visa 4242\nExpires 08/29")
    }

    @Test
    fun bagBecomesACartWhoseOrderIsRefusedWhileRowsAreMissing() {
        openCheckout()
        click(R.id.place_order_button)
        waitForText(string(R.string.missing_delivery_window))
        waitForText(string(R.string.missing_delivery_requirement))
    }

    @Test
    fun chosenWindowAndConfirmedRequirementPlaceTheOrder() {
        openCheckout()
        click(string(R.string.default_delivery_subtitle))
        waitForScreen("CheckoutDialogFragment", "DeliveryWindowSelectionFragment")
        waitForText(string(R.string.free))
        click(string(R.string.free))
        waitForScreen("CheckoutDialogFragment", "CheckoutFragment")
        waitFor("the chosen window") { string(R.string.default_delivery_subtitle) !in texts() }
        click(R.id.delivery_confirmation_checkbox)
        click(R.id.place_order_button)
        waitFor("the order detail") { "OrderDetailFragment" in screens() }
    }

    private companion object {
        const val UPSELL_FLAG = "amplitude.experiment.flag.upsell_essentials_12_21_23"
    }
}
