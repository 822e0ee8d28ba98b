/*
 * Drives checkout end to end through the UI. openCheckout signs in as Maria, bags prescriptions
 * from home, and waits until the checkout page shows the cart count and the payment card; most
 * tests start from there. System properties steer the stub server and the upsell experiment. Each
 * is set before the step it should affect and cleared afterwards, so later steps and tests get
 * normal answers. Totals are checked as shown text, so where an old value could still match, a
 * wait requires the new value and the absence of the old one.
 */
package com.rennolin.capsule

import android.view.View
import com.rennolin.capsule.stub.server.StubServer
import org.junit.After
import org.junit.Before
import org.junit.Test

/**
 * The bag, its checkout cart, the bag's review, delivery window, tip and
 * photo ID, from home's "Add to bag" to the placed order, found in the order history.
 */
class CheckoutTest : AppTest() {
    /**
     * Resolves a string resource through the running activity, so checks match the app's own
     * wording.
     */
    private fun string(id: Int) = activity.getString(id)

    /**
     * Turns the upsell off before each test so View order goes straight to checkout; a test that
     * wants the upsell sets the property again after this has run.
     */
    @Before
    fun noUpsell() { System.setProperty(UPSELL_FLAG, "off") }

    /**
     * Clears the flag so its value doesn't carry into the next test run in the same JVM.
     */
    @After
    fun clearUpsell() { System.clearProperty(UPSELL_FLAG) }

    /**
     * Maria's home with the health profile drawer it opens first closed, [items] prescriptions
     * bagged (Atorvastatin $12.00, then Lisinopril $8.50; her $5.00 credit applies), then "View order".
     */
    private fun openCheckout(items: Int = 1) {
        openMariasHome()
        repeat(items) {
            waitForText(string(R.string.add_to_bag))
            click(string(R.string.add_to_bag))
        }
        click(R.id.view_order_button)
        waitForScreen("CheckoutDialogFragment", "CheckoutFragment")
        // The cart count uses the same plural resource with items as both count and argument, so
        // it shows the cart holds every bagged prescription.
        waitForText(activity.resources.getQuantityString(R.plurals.cart_quantity, items, items))
        waitForText("Visa 4242\nExpires 08/29")
    }

    @Test
    fun essentialsUpsellShownOnceGoesOnToCheckout() {
        // Set after noUpsell has already run, so this test alone sees the upsell page.
        System.setProperty(UPSELL_FLAG, "on")
        openMariasHome()
        waitForText(string(R.string.add_to_bag))
        click(string(R.string.add_to_bag))
        click(R.id.view_order_button)
        waitFor("the upsell page") { "UpsellEssentialsDialogFragment" in screens() }
        // Compared ignoring case, so the check holds however the button cases its label.
        waitFor("its checkout button") { texts().any { it.equals(string(R.string.continue_to_checkout), true) } }
        click(string(R.string.continue_to_checkout))
        waitForScreen("CheckoutDialogFragment", "CheckoutFragment")
    }

    @Test
    fun bagBecomesACartWhoseOrderIsRefusedWhileRowsAreMissing() {
        openCheckout()
        // With no window chosen and the requirement unconfirmed, placing the order is refused and
        // both missing rows are flagged.
        click(R.id.place_order_button)
        waitForText(string(R.string.missing_delivery_window))
        waitForText(string(R.string.missing_delivery_requirement))
    }

    @Test
    fun chosenWindowAndConfirmedRequirementPlaceTheOrder() {
        openCheckout()
        // The default subtitle marks the row with no window yet; tapping it opens the window list.
        click(string(R.string.default_delivery_subtitle))
        waitForScreen("CheckoutDialogFragment", "DeliveryWindowSelectionFragment")
        waitForText(string(R.string.free))
        click(string(R.string.free))
        waitForScreen("CheckoutDialogFragment", "CheckoutFragment")
        // The default subtitle disappearing shows that the chosen window was applied.
        waitFor("the chosen window") { string(R.string.default_delivery_subtitle) !in texts() }
        click(R.id.delivery_confirmation_checkbox)
        click(R.id.place_order_button)
        waitFor("the order detail") { "OrderDetailFragment" in screens() }
        backKey()
        waitForScreen("MainFragment", "HomeFragment")
        click(string(R.string.menu))
        waitForScreen("MainFragment", "MenuBottomSheetFragment", "MenuFragment")
        click(R.id.orders)
        waitForScreen("MainFragment", "MenuBottomSheetFragment", "OrderHistoryFragment")
        // An earlier order's item shows the history list has loaded before the new card is looked
        // for.
        waitForText("Cetirizine 10 mg tablet")
        waitFor("the new order's card in progress") {
            // findViewsWithText matches every view whose text contains the name, ignoring case, so
            // only a hit in a card's item-names view counts.
            ArrayList<View>().also { view(R.id.order_history_list).findViewsWithText(it, "Atorvastatin 20 mg tablet", View.FIND_VIEWS_WITH_TEXT) }
                .any { it.id == R.id.order_item_names }
        }
    }

    @Test
    fun itemRemovedFromTheBagRecomputesTheTotals() {
        openCheckout(items = 2)
        // Atorvastatin 12.00 plus Lisinopril 8.50 is 20.50, less the 5.00 credit, giving 15.50.
        waitForText("$15.50")
        click(R.id.order_summary_information)
        waitForScreen("CheckoutDialogFragment", "CartDetailsFragment")
        // The details screen shows the 20.50 sum before the credit is taken off.
        waitForText("$20.50")
        // Set only once the details are shown, so loading them succeeds and just the removal
        // request fails.
        System.setProperty(StubServer.FAIL_SETTING, "api/v2/carts")
        click(string(R.string.remove))
        // The error shows the server's message (err_removing_item_from_cart stands in when it sends none).
        waitForText("The stand-in was set to fail /api/v2/carts.")
        System.clearProperty(StubServer.FAIL_SETTING)
        click(string(R.string.remove))
        // Requiring $20.50 to be gone keeps the wait from passing on the old screen; Lisinopril's
        // 8.50 less the 5.00 credit leaves $3.50.
        waitFor("the totals without Atorvastatin") { "$20.50" !in texts() && "$3.50" in texts() }
        backKey()
        waitForScreen("CheckoutDialogFragment", "CheckoutFragment")
        waitForText("1 item")
        waitForText("$3.50")
    }

    @Test
    fun tipSavedChangesTheTotalWhileATooLargeOneIsRefused() {
        openCheckout()
        // One Atorvastatin: 12.00 less the 5.00 credit.
        waitForText("$7.00")
        click(R.id.edit_button)
        waitForScreen("CheckoutDialogFragment", "TipEditModalFragment")
        // Read as cents, 100000 is 1000.00, above the maximum, so the error shows.
        type("100000", field = "Amount")
        waitForText(string(R.string.tip_amount_dialog_max_amount_exceeded))
        // With the error shown, OK leaves the modal open.
        click(string(R.string.ok))
        waitForScreen("CheckoutDialogFragment", "TipEditModalFragment")
        // What isn't a digit is dropped as it is typed, so no error stands for it; the field shows
        // its digits as cents, 12.50.
        type("$1250", field = "Amount")
        waitFor("the error cleared") { string(R.string.tip_amount_dialog_max_amount_exceeded) !in texts() }
        click(string(R.string.ok))
        waitForScreen("CheckoutDialogFragment", "CheckoutFragment")
        // The tip, then the total: 7.00 + 12.50 = 19.50.
        waitForText("$12.50")
        waitForText("$19.50")
        // Reopened, the field holds the saved tip, and OK saves it unchanged.
        click(R.id.edit_button)
        waitForScreen("CheckoutDialogFragment", "TipEditModalFragment")
        click(string(R.string.ok))
        waitForScreen("CheckoutDialogFragment", "CheckoutFragment")
        // Both amounts were already shown before the modal was reopened, so the pause lets the
        // second save settle before they are checked again.
        pause()
        waitForText("$12.50")
        waitForText("$19.50")
    }

    @Test
    fun photoIdPickedFromTheGalleryClearsTheMissingIdRow() {
        // Sam's account opens on the medication check first; back dismisses it to reach home.
        launchSignedIn("sam@example.com")
        waitForScreen("HealthProfileVerifyMedsMainFragment")
        pressBack()
        waitForScreen("MainFragment", "HomeFragment")
        // The wait runs before each tap so the Add to bag button is present when clicked.
        repeat(2) {
            waitFor("a prescription to bag") { string(R.string.add_to_bag) in texts() }
            click(string(R.string.add_to_bag))
        }
        click(R.id.view_order_button)
        waitForScreen("CheckoutDialogFragment", "CheckoutFragment")
        waitForText(string(R.string.add_photo_id))
        // The missing-ID error is absent until an order is attempted.
        assert(string(R.string.missing_photo_id) !in texts())
        click(R.id.place_order_button)
        waitForText(string(R.string.missing_photo_id))
        click(R.id.id_verification)
        waitFor("the photo ID screen") { "PhotoIDUploadFragment" in screens() }
        waitFor("its button") { texts().any { it.equals(string(R.string.add_photo), true) } }
        click(string(R.string.add_photo))
        waitFor("the photo source choice") { "PhotoUploadSelectionDialog" in screens() }
        pickFromGallery()
        // All three must hold, so a row still loading or still flagged keeps the wait going.
        waitFor("the photo ID row cleared") {
            string(R.string.photo_id_under_review) in texts() && string(R.string.add_photo_id) !in texts() &&
                string(R.string.missing_photo_id) !in texts()
        }
    }

    private companion object {
        /**
         * Name of the system property these tests set to "on" or "off" to decide whether the
         * upsell page shows after View order.
         */
        const val UPSELL_FLAG = "amplitude.experiment.flag.upsell_essentials_12_21_23"
    }
}
