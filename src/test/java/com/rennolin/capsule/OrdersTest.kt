/*
 * Exercises order history, order detail, the receipt and the rescheduling of a failed delivery
 * against StubServer. A failure is forced by setting StubServer.FAIL_SETTING to a request path
 * before a step. Where a retry follows, the setting is cleared before the retry, so that retry
 * succeeds. The helpers chain together: openOrders opens the history from the menu, and
 * openPastOrder and openDoormanQuestion start from there. openWindowsOfTheFailedOrder then
 * continues from the doorman question. ShadowPdfRenderer and its page shadow let the receipt
 * render under Robolectric by parsing the PDF's own text.
 */
package com.rennolin.capsule

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.module.bff.util.AddressCache
import com.rennolin.capsule.ui.rescheduledeliverywindow.RescheduleDeliveryWindowSelectionFragment
import com.rennolin.capsule.ui.rescheduledeliverywindow.RescheduleDeliveryWindowSelectionFragmentArgs
import com.rennolin.capsule.stub.server.StubServer
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow

/**
 * Maria's orders from the side menu, an order's tracking and receipt, and her failed delivery fixed.
 * Robolectric has no PDF renderer (pdfium's calls are no-ops), so the receipt is drawn by the stand-in below.
 */
@Config(shadows = [ShadowPdfRenderer::class, ShadowPdfRenderer.ShadowPage::class])
class OrdersTest : AppTest() {
    private fun string(id: Int) = activity.getString(id)

    /** Saved addresses are cached for the process, as Amplify's session is; no test's save reaches the next. */
    @After
    fun clearAddresses() = AddressCache.clearCache()

    @Test
    fun historyListsActiveAndPastOrdersAfterAFailedLoadIsRetried() {
        // Set before the history opens, so its first orders request fails and the error and retry
        // button appear.
        System.setProperty(StubServer.FAIL_SETTING, "api/v2/orders")
        openOrders()
        waitForText(FAILED_ORDERS)
        waitForText(string(R.string.retry))
        System.clearProperty(StubServer.FAIL_SETTING)
        click(string(R.string.retry))
        waitForText(string(R.string.in_progress))
        waitForText(CETIRIZINE)
        // The reschedule button shows its label in upper case, so the resource string is
        // upper-cased to match.
        waitForText(string(R.string.reschedule_order).uppercase())
        scrollHistory()
        waitForText(string(R.string.past_orders))
        // A past order's row is the drug name followed by a comma and more text, so a prefix match
        // is used.
        waitFor("the past order") { texts().any { it.startsWith("$ATORVASTATIN, ") } }
    }

    @Test
    fun aPastOrderFromTheHistoryShowsItsTrackerItemsTotalsAndWindow() {
        openPastOrder()
        assertTrue(view(R.id.order_progress_bar).isShown)
        waitForText("$ATORVASTATIN 20 mg (30 tablets)")
        waitForText("$28.49")
        waitForText("$32.20")
        // The regex needs some text, a line break, then a time range such as "9:00 AM - 11:00 AM".
        // (?s) lets .+ run across earlier line breaks.
        assertTrue(texts().any { it.matches(Regex("(?s).+\\n\\d+:\\d\\d [AP]M - \\d+:\\d\\d [AP]M")) })
    }

    @Test
    fun aLinkedOrderThatFailedToLoadShowsItOnRetry() {
        openMariasHome()
        // Home is loaded before the failure is set, and the path names only ord-8002, so only the
        // linked order's request fails.
        System.setProperty(StubServer.FAIL_SETTING, "api/v2/orders/ord-8002")
        open("capsulerx://orders/ord-8002")
        waitFor("the order detail") { "OrderDetailFragment" in screens() }
        waitForText("The stand-in was set to fail /api/v2/orders/ord-8002.")
        System.clearProperty(StubServer.FAIL_SETTING)
        click(string(R.string.retry))
        waitForText("Cetirizine 10 mg tablet 10 mg (30 tablets)")
        waitForText("We couldn't deliver your order")
    }

    @Test
    fun receiptIsShownAndOfferedToShare() {
        openPastOrder()
        click(R.id.view_receipt)
        waitFor("the receipt screen") { "ReceiptFragment" in screens() }
        waitFor("the receipt's page") { receiptPage() != null }
        // The receipt is written to the cache under a name holding the order id. ISO-8859-1 maps
        // each byte to one character, so the PDF's plain text can be searched.
        val file = File(activity.cacheDir, "receipts/Capsule Receipt ord-8001.pdf")
        assertTrue(file.readText(Charsets.ISO_8859_1).contains("Receipt for order ord-8001"))
        pause()
        // The page node may not carry the click itself, so the walk up its parents finds the
        // nearest node with OnClick and invokes it, as a tap would.
        receiptPage()!!.let { node ->
            generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }
                .config[SemanticsActions.OnClick].action!!.invoke()
        }
        pause(STEP_MILLIS)
        // nextStartedActivity yields the intent that the share tap started: a chooser wrapping a
        // VIEW intent whose uri comes from the local file provider authority.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(string(R.string.receipt_intent_chooser_title), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(string(R.string.file_provider_authority_local), view.data!!.authority)
    }

    @Test
    fun receiptThatFailedToLoadShowsItOnRetry() {
        openPastOrder()
        // Set after the order detail has loaded, so only the receipt request fails.
        System.setProperty(StubServer.FAIL_SETTING, "v2/order/ord-8001/receipt")
        click(R.id.view_receipt)
        waitForText(string(R.string.err_loading_receipt))
        System.clearProperty(StubServer.FAIL_SETTING)
        click(string(R.string.retry))
        waitFor("the receipt's page") { receiptPage() != null }
    }

    @Test
    fun failedDeliveryAddressIsConfirmedAndANewWindowBooked() {
        openWindowsOfTheFailedOrder()
        click(string(R.string.free))
        waitFor("the order detail") { "OrderDetailFragment" in screens() }
        waitFor("the rebooked order") { texts().any { it.startsWith("Arriving ") } }
        // The failed-delivery notice must be gone once the new window is booked.
        assertFalse("We couldn't deliver your order" in texts())
        // The doorman choice and the typed instructions show as one text, joined by a line break.
        assertTrue("Leave with doorman\n$INSTRUCTIONS" in texts())
    }

    @Test
    fun noDoormanAddressCarriesTheOrderToTheWindows() {
        openDoormanQuestion()
        click(R.id.no_doorman_button)
        waitForText(string(R.string.no_doorman_modal_title))
        click(string(R.string.continue_button))
        waitFor("the delivery windows") { "RescheduleDeliveryWindowSelectionFragment" in screens() }
        // The windows fragment is found anywhere in the tree, and its navigation args must still
        // carry the order's details after the no-doorman path.
        val windows = fragments(activity.supportFragmentManager).first { it is RescheduleDeliveryWindowSelectionFragment }
        assertTrue(RescheduleDeliveryWindowSelectionFragmentArgs.fromBundle(windows.requireArguments()).args.orderDetails != null)
    }

    @Test
    fun addressThatFailsToSaveShowsItsErrorWithChat() {
        openDoormanQuestion()
        // Set only after the address steps, so the save on confirm is the request that fails.
        System.setProperty(StubServer.FAIL_SETTING, "api/accounts")
        click(R.id.confirm_doorman_button)
        waitForText(string(R.string.err_saving_address))
        waitForText(string(R.string.contact_us))
    }

    @Test
    fun windowThatFailsToSaveShowsItsErrorWithChat() {
        openWindowsOfTheFailedOrder()
        System.setProperty(StubServer.FAIL_SETTING, "api/v2/orders")
        click(string(R.string.free))
        waitForText("The stand-in was set to fail /api/v2/orders.")
        waitForText(string(R.string.contact_us))
        // This error offers chat but no retry.
        assertFalse(string(R.string.retry) in texts())
    }


    /** Menu > Orders. */
    private fun openOrders() {
        openMenu()
        click(R.id.orders)
        waitForScreen("MainFragment", "MenuBottomSheetFragment", "OrderHistoryFragment")
    }

    /** The delivered order of the history's past orders. */
    private fun openPastOrder() {
        openOrders()
        scrollHistory()
        waitFor("the past order") { texts().any { it.startsWith("$ATORVASTATIN, ") } }
        click(texts().first { it.startsWith("$ATORVASTATIN, ") })
        waitForScreen("MainFragment", "MenuBottomSheetFragment", "OrderDetailFragment")
        waitForText("Delivered")
    }

    /** The failed order's "Reschedule order": its address on the map, kept, its instructions typed and its doorman asked. */
    private fun openDoormanQuestion() {
        // The failed order is the active one, so its reschedule button is on the history's first
        // screen without scrolling.
        openOrders()
        waitForText(CETIRIZINE)
        click(R.id.reschedule_order)
        waitFor("the map verification") { "OrderDeliveryMapVerificationFragment" in screens() }
        waitFor("the order's address") { texts().any { it.startsWith("75 9th Ave") } }
        waitForText("CHANGE ADDRESS")
        assertTrue(view(R.id.mapView).isShown)
        click(R.id.deliver_to_this_address_button)
        waitFor("the delivery instructions") { "OrderDeliveryInstructionsVerificationFragment" in screens() }
        type(R.id.instructions_input, INSTRUCTIONS)
        click(R.id.continue_filled_button)
        waitFor("the doorman question") { "OrderDeliveryAddressDoormanConfirmationFragment" in screens() }
        waitForText("NO DOORMAN")
    }

    /**
     * The failed order's delivery windows, reached by confirming a doorman; the tests then pick
     * the free one.
     */
    private fun openWindowsOfTheFailedOrder() {
        openDoormanQuestion()
        click(R.id.confirm_doorman_button)
        waitFor("the delivery windows") { "RescheduleDeliveryWindowSelectionFragment" in screens() }
        waitForText(string(R.string.free))
    }

    /** Scrolls the history to its last card, as the user does to see the past orders. */
    private fun scrollHistory() {
        // The lambda gives null while the list isn't on screen, so the wait polls until it shows
        // with at least one card.
        val shown = { runCatching { view(R.id.order_history_list) as RecyclerView }.getOrNull() }
        waitFor("the history's cards") { (shown()?.adapter?.itemCount ?: 0) > 0 }
        val list = shown()!!
        // Scrolls to the last index, itemCount - 1; with 5 cards, that is position 4. The longer
        // pause then lets the cards bind.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        pause(STEP_MILLIS * 5)
    }

    /** Hands the link to the running app, as Android does for a link tapped elsewhere. */
    private fun open(link: String) {
        // onNewIntent is protected on Activity, so it is called by reflection after isAccessible
        // is set. The pause lets the app handle the link.
        android.app.Activity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java)
            .apply { isAccessible = true }
            .invoke(activity, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        pause()
    }

    /** Every fragment under [manager], nested hosts' too. */
    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The receipt's rendered page, found by its description in the receipt screen's Compose view. */
    private fun receiptPage(): SemanticsNode? {
        // Finds the receipt screen by its class's simple name; the result is null until that
        // screen is attached and has a view.
        val screen = fragments(activity.supportFragmentManager).firstOrNull { it.javaClass.simpleName == "ReceiptFragment" }?.view ?: return null
        // ContentDescription is a list, so contains matches an entry equal to "Order receipt", not
        // a substring. orEmpty makes a node without a description fail the match.
        return nodes(screen.composeRoots()).firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("Order receipt") }
    }

    private companion object {
        const val CETIRIZINE = "Cetirizine 10 mg tablet"
        const val ATORVASTATIN = "Atorvastatin 20 mg tablet"
        const val INSTRUCTIONS = "Leave it with the front desk"
        /**
         * Matches the failure text shown when the orders path is set to fail.
         */
        const val FAILED_ORDERS = "The stand-in was set to fail /api/v2/orders."
    }
}

/**
 * Stand-in for the platform's PDF renderer under Robolectric: it reads the document's pages (their
 * MediaBox and the text lines of their content streams) and paints a page white with its lines.
 */
@Implements(PdfRenderer::class)
class ShadowPdfRenderer {
    /**
     * One parsed page: its MediaBox width and height, and the text of each Tj string in its
     * content stream, in order.
     */
    class Page(val width: Int, val height: Int, val lines: List<String>)

    /**
     * Set once by __constructor__; ShadowPage looks pages up here by index.
     */
    lateinit var pages: List<Page>

    /**
     * The real renderer this shadow belongs to, handed to the Page constructor so that the page
     * shadow can find these pages.
     */
    @RealObject
    private lateinit var renderer: PdfRenderer

    @Implementation
    protected fun __constructor__(input: ParcelFileDescriptor) {
        // Reads the whole file and decodes each byte to one character with ISO-8859-1, so the
        // regexes below work on PDF syntax as plain text.
        val pdf = FileInputStream(input.fileDescriptor).readBytes().toString(Charsets.ISO_8859_1)
        // A file without the header fails at construction with IOException.
        if (!pdf.startsWith("%PDF-")) throw IOException("Not a PDF document")
        // Maps each object number to its body. Only objects written as "N 0 obj", a newline, the
        // body, a newline and "endobj" are found, and a repeated number keeps the last body.
        val objects = Regex("""(?s)(\d+) 0 obj\n(.*?)\nendobj""").findAll(pdf).associate { it.groupValues[1] to it.groupValues[2] }
        // A page object must name "/Type /Page " (the trailing space excludes /Pages), then a
        // MediaBox starting 0 0, then /Contents, in that order. For example, "/MediaBox [0 0 612
        // 792] … /Contents 5 0 R" gives width 612, height 792 and the lines of object 5. Pages
        // keep the order in which their objects appear.
        pages = objects.values.mapNotNull { Regex("""/Type /Page .*?/MediaBox \[0 0 (\d+) (\d+)].*?/Contents (\d+) 0 R""").find(it) }.map { page ->
            val (width, height, contents) = page.destructured
            // Each "(text) Tj" yields its text with backslash escapes undone, so "\(" becomes "(".
            // A missing contents object gives no lines.
            val lines = Regex("""\(((?:\\.|[^\\)])*)\) Tj""").findAll(objects[contents].orEmpty()).map { it.groupValues[1].replace(Regex("""\\(.)"""), "$1") }
            Page(width.toInt(), height.toInt(), lines.toList())
        }
    }

    @Implementation
    protected fun getPageCount() = pages.size

    /**
     * Builds a real Page through its non-public constructor; Robolectric routes that to
     * ShadowPage's __constructor__, which picks up the parsed page.
     */
    @Implementation
    protected fun openPage(index: Int): PdfRenderer.Page =
        PdfRenderer.Page::class.java.getDeclaredConstructor(PdfRenderer::class.java, Int::class.javaPrimitiveType)
            .apply { isAccessible = true }
            .newInstance(renderer, index)

    /**
     * The file was read in full by the constructor, so closing has nothing to release.
     */
    @Implementation
    protected fun close() = Unit

    @Implements(PdfRenderer.Page::class)
    class ShadowPage {
        private lateinit var page: Page

        @Implementation
        protected fun __constructor__(renderer: PdfRenderer, index: Int) {
            // An index outside the parsed pages throws here, as no count check is made.
            page = Shadow.extract<ShadowPdfRenderer>(renderer).pages[index]
        }

        @Implementation
        protected fun getWidth() = page.width

        @Implementation
        protected fun getHeight() = page.height

        @Implementation
        protected fun render(bitmap: Bitmap, clip: Rect?, transform: Matrix?, mode: Int) {
            // Clip, transform and mode are ignored: the whole bitmap is cleared to white, then
            // each line is drawn in black monospace.
            bitmap.eraseColor(Color.WHITE)
            val scale = bitmap.width.toFloat() / page.width
            val paint = Paint().apply { color = Color.BLACK; textSize = 10 * scale; typeface = android.graphics.Typeface.MONOSPACE }
            page.lines.forEachIndexed { i, line -> Canvas(bitmap).drawText(line, 50 * scale, (50 + 14 * i) * scale, paint) }
        }

        @Implementation
        protected fun close() = Unit
    }
}
