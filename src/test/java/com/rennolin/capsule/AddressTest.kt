/*
 * Drives the delivery-address flows through the UI. At checkout it covers adding an address with
 * validation and verification, then editing, choosing and deleting one. From the menu it covers
 * adding, editing and deleting saved addresses. An experiment flag, a JVM-wide system property, is
 * set off before each test and cleared after it, so its value does not reach other test classes.
 * Rows are found by the text they begin with, because a row's text can continue past the street
 * line.
 */
package com.rennolin.capsule

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/** Delivery addresses added, verified, chosen, edited and deleted, at checkout and from the menu. */
class AddressTest : AppTest() {
    private fun string(id: Int) = activity.getString(id)

    @Before
    fun noUpsell() { System.setProperty(UPSELL_FLAG, "off") }

    @After
    fun clearUpsell() { System.clearProperty(UPSELL_FLAG) }


    /** One prescription bagged, checkout opened and its address row tapped. */
    private fun openCheckoutAddresses() {
        openMariasHome()
        waitForText(string(R.string.add_to_bag))
        click(string(R.string.add_to_bag))
        click(R.id.view_order_button)
        waitForScreen("CheckoutDialogFragment", "CheckoutFragment")
        click(R.id.address_information)
        waitForScreen("CheckoutDialogFragment", "DeliveryAddressSelectionFragment")
        waitForRow("212 W 21st St")
    }

    /**
     * Matches by prefix because a row's text can hold further lines after the street, such as the
     * second address line.
     */
    private fun waitForRow(address: String) = waitFor("the address $address") { texts().any { it.startsWith(address) } }

    /** Taps the view [id] of the listed address that begins with [address], or the row itself. */
    private fun clickInRow(address: String, id: Int? = null) {
        // Only the list's current children are searched, so the row must already be shown; first
        // throws if no row's text matches.
        val list = view(R.id.address_list) as ViewGroup
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.address_text)?.text?.startsWith(address) == true }
        // This pause lets the tap debounce window pass since the previous tap; the short pause
        // after the tap lets its work start.
        pause()
        (id?.let { row.findViewById<View>(it) } ?: row).performClick()
        pause(STEP_MILLIS)
    }

    @Test
    fun newAddressIsCheckedThenVerifiedAndSetOnTheCart() {
        openCheckoutAddresses()
        click(string(R.string.add_a_new_address))
        waitForScreen("CheckoutDialogFragment", "CreateOrEditAddressFragment")
        // A four-digit ZIP with no street is saved so that both the street error and the ZIP error
        // show.
        type(R.id.zip_code_input, "1001")
        click(R.id.save_address_button)
        waitForText(string(R.string.err_invalid_address))
        waitForText(string(R.string.err_invalid_zip_code))
        type(R.id.street_address_input, "350 west 23rd street")
        // A ZIP outside the delivery area shows its error as it is typed. Saving then leaves the
        // form open, as the next assertion checks.
        type(R.id.zip_code_input, "90210")
        waitForText(string(R.string.out_of_delivery_area_error_message))
        click(R.id.save_address_button)
        assertEquals("CreateOrEditAddressFragment", screens().last())
        type(R.id.zip_code_input, "10011")
        waitFor("the ZIP served") { string(R.string.out_of_delivery_area_error_message) !in texts() }
        click(R.id.save_address_button)
        waitForScreen("CheckoutDialogFragment", "AddressVerificationFragment")
        waitForText(string(R.string.recommended_address))
        // Taking the suggestion stores the normalized street, so the row is found in its
        // abbreviated form rather than as typed in lowercase.
        click(R.id.suggested_address)
        click(R.id.save_address_button)
        waitForScreen("CheckoutDialogFragment", "DeliveryAddressSelectionFragment")
        waitForRow("350 W 23rd St")
        // The Back key steps back inside the checkout sheet, and checkout then shows the new
        // address as the one set.
        backKey()
        waitForScreen("CheckoutDialogFragment", "CheckoutFragment")
        waitForRow("350 W 23rd St")
    }

    @Test
    fun addressEditedChosenAndDeletedAtCheckout() {
        openCheckoutAddresses()
        clickInRow("212 W 21st St", R.id.edit)
        waitForScreen("CheckoutDialogFragment", "CreateOrEditAddressFragment")
        waitForText("212 W 21st St")
        type(R.id.instructions_input, "Ask the super for 4B")
        click(R.id.save_address_button)
        waitForScreen("CheckoutDialogFragment", "DeliveryAddressSelectionFragment")
        waitFor("the new instructions") { texts().any { "Ask the super for 4B" in it } }
        // The other address is chosen before the delete, and checkout afterwards shows it.
        clickInRow("75 9th Ave")
        clickInRow("212 W 21st St", R.id.remove)
        waitFor("the address deleted") { texts().none { it.startsWith("212 W 21st St") } }
        backKey()
        waitForScreen("CheckoutDialogFragment", "CheckoutFragment")
        waitForRow("75 9th Ave")
    }

    @Test
    fun savedAddressesAddedEditedAndDeletedFromTheMenu() {
        openMenu()
        click(R.id.view_addresses)
        waitFor("the saved addresses") { "AddressSelectionFragment" in screens() }
        waitForRow("75 9th Ave")
        click(string(R.string.add_a_new_address))
        waitFor("the new address form") { "CreateOrEditAddressFragment" in screens() }
        type(R.id.street_address_input, "100 W 25th St")
        type(R.id.zip_code_input, "10001")
        click(R.id.save_address_button)
        waitFor("the address saved") { "AddressSelectionFragment" in screens() }
        waitForRow("100 W 25th St")
        clickInRow("75 9th Ave", R.id.edit)
        waitFor("the address form") { "CreateOrEditAddressFragment" in screens() }
        type(R.id.address_line_two_input, "Suite 1200")
        click(R.id.save_address_button)
        // Outside checkout, the second line is saved exactly as typed, on its own line after the
        // street.
        waitFor("the edit saved as typed") { texts().any { it.startsWith("75 9th Ave\nSuite 1200") } }
        clickInRow("75 9th Ave", R.id.edit)
        waitFor("the address form") { "CreateOrEditAddressFragment" in screens() }
        // Deleting from the form returns to the list, so the wait needs both the list screen and
        // the row gone.
        click(R.id.delete_address)
        waitFor("the address deleted") {
            "AddressSelectionFragment" in screens() && texts().none { it.startsWith("75 9th Ave") }
        }
    }

    private companion object {
        const val UPSELL_FLAG = "amplitude.experiment.flag.upsell_essentials_12_21_23"
    }
}
