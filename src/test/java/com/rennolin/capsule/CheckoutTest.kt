package com.rennolin.capsule

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.module.api.data.LoginRepository
import com.module.core.models.LoginResponse
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

/**
 * K1-K4, K6, K8 and K9: the bag, its checkout cart, the bag's review, delivery window, tip and
 * photo ID, from home's "Add to bag" to the placed order.
 */
class CheckoutTest : AppTest() {
    private fun string(id: Int) = activity.getString(id)

    @Before
    fun noUpsell() { System.setProperty(UPSELL_FLAG, "off") }

    @After
    fun clearUpsell() { System.clearProperty(UPSELL_FLAG) }

    /**
     * Maria's home with the health profile drawer it opens first closed, [items] prescriptions
     * bagged (Atorvastatin $12.00, then Lisinopril $8.50; her $5.00 credit applies), then "View order".
     */
    private fun openCheckout(items: Int = 1) {
        launchSignedIn("maria@example.com")
        waitForScreen("HealthProfileVerifyMedsMainFragment")
        pressBack()
        waitForScreen("MainFragment", "HomeFragment")
        repeat(items) {
            waitForText(string(R.string.add_to_bag))
            click(string(R.string.add_to_bag))
        }
        click(R.id.view_order_button)
        waitForScreen("CheckoutDialogFragment", "CheckoutFragment")
        waitForText(activity.resources.getQuantityString(R.plurals.cart_quantity, items, items))
        waitForText("Visa 4242\nExpires 08/29")
    }

    /** The device's Back key on the sheet shown: the sheet's key listener steps back inside it. */
    private fun backKey() {
        fun shown(fragments: FragmentManager): List<DialogFragment> = fragments.fragments.flatMap {
            listOfNotNull((it as? DialogFragment)?.takeIf { d -> d.dialog?.isShowing == true }) + shown(it.childFragmentManager)
        }
        val dialog = checkNotNull(shown(activity.supportFragmentManager).last().dialog)
        pause()
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        pause(STEP_MILLIS)
    }

    @Test
    fun essentialsUpsellShownOnceGoesOnToCheckout() {
        System.setProperty(UPSELL_FLAG, "on")
        launchSignedIn("maria@example.com")
        waitForScreen("HealthProfileVerifyMedsMainFragment")
        pressBack()
        waitForScreen("MainFragment", "HomeFragment")
        waitForText(string(R.string.add_to_bag))
        click(string(R.string.add_to_bag))
        click(R.id.view_order_button)
        waitFor("the upsell page") { "UpsellEssentialsDialogFragment" in screens() }
        waitFor("its checkout button") { texts().any { it.equals(string(R.string.continue_to_checkout), true) } }
        click(string(R.string.continue_to_checkout))
        waitForScreen("CheckoutDialogFragment", "CheckoutFragment")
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

    @Test
    fun itemRemovedFromTheBagRecomputesTheTotals() {
        openCheckout(items = 2)
        waitForText("$15.50")
        click(R.id.order_summary_information)
        waitForScreen("CheckoutDialogFragment", "CartDetailsFragment")
        waitForText("$20.50")
        click(string(R.string.remove))
        waitFor("the totals without Atorvastatin") { "$20.50" !in texts() && "$3.50" in texts() }
        backKey()
        waitForScreen("CheckoutDialogFragment", "CheckoutFragment")
        waitForText("1 item")
        waitForText("$3.50")
    }

    @Test
    fun tipSavedChangesTheTotalWhileATooLargeOneIsRefused() {
        openCheckout()
        waitForText("$7.00")
        click(R.id.edit_button)
        waitForScreen("CheckoutDialogFragment", "TipEditModalFragment")
        type("100000", field = "Amount")
        waitForText(string(R.string.tip_amount_dialog_max_amount_exceeded))
        click(string(R.string.ok))
        waitForScreen("CheckoutDialogFragment", "TipEditModalFragment")
        // What isn't a digit is dropped as it is typed, so no error stands for it.
        type("$4", field = "Amount")
        waitFor("the error cleared") { string(R.string.tip_amount_dialog_max_amount_exceeded) !in texts() }
        click(string(R.string.ok))
        waitForScreen("CheckoutDialogFragment", "CheckoutFragment")
        waitForText("$4.00")
        waitForText("$11.00")
    }

    @Test
    fun photoIdPickedFromTheGalleryClearsTheMissingIdRow() {
        val login = GlobalContext.get().get<LoginRepository>()
        runBlocking {
            // Sam's sign-in asks an SMS code, unless this device was remembered.
            if (login.signIn("sam@example.com", PASSWORD) != LoginResponse.Success) {
                assertEquals(LoginResponse.Success, login.confirmSignIn(checkNotNull(AWSCognitoAuthPlugin.lastSmsCode)))
            }
        }
        launch()
        waitForScreen("HealthProfileVerifyMedsMainFragment")
        pressBack()
        waitForScreen("MainFragment", "HomeFragment")
        repeat(2) {
            waitFor("a prescription to bag") { string(R.string.add_to_bag) in texts() }
            click(string(R.string.add_to_bag))
        }
        click(R.id.view_order_button)
        waitForScreen("CheckoutDialogFragment", "CheckoutFragment")
        waitForText(string(R.string.add_photo_id))
        click(R.id.id_verification)
        waitFor("the photo ID screen") { "PhotoIDUploadFragment" in screens() }
        waitFor("its button") { texts().any { it.equals(string(R.string.add_photo), true) } }
        click(string(R.string.add_photo))
        waitFor("the photo source choice") { "PhotoUploadSelectionDialog" in screens() }
        click(R.id.photo_gallery)
        val photo = File.createTempFile("photo-id", ".png").apply {
            outputStream().use { Bitmap.createBitmap(40, 25, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val gallery = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        waitFor("the photo ID row cleared") {
            string(R.string.photo_id_under_review) in texts() && string(R.string.add_photo_id) !in texts()
        }
    }

    private companion object {
        const val UPSELL_FLAG = "amplitude.experiment.flag.upsell_essentials_12_21_23"
    }
}
