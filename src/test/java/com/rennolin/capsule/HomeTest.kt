package com.rennolin.capsule

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.module.api.data.PrescriptionRepository
import com.module.bff.util.DebounceOnClickListener
import com.module.core.models.CallToAction
import com.rennolin.capsule.stub.server.StubData
import com.rennolin.capsule.stub.server.StubServer
import java.io.File
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

/** Maria's Rx tab, its banner, its prescription cards and the screens they open. */
class HomeTest : AppTest() {

    @Test
    fun homeListsEachPatientsPrescriptionsAndTheBannerAndSectionsCollapse() {
        openHome()
        waitForText(ATORVASTATIN)
        waitForText("Albuterol 90 mcg inhaler")
        waitForText("We couldn't deliver order ord-8002")
        click("Maria")
        waitForText("Amoxicillin 250 mg/5 mL suspension 250 mg/5 mL")
        assertFalse(ATORVASTATIN in texts())
        click("Maria")
        card(ATORVASTATIN)
        click(activity.getString(R.string.reschedule))
        waitForScreen("MainFragment", "OrderDetailFragment")
    }

    /** A delivery due today gets a banner whose Track leads to the order; once dismissed it stays away. */
    @Test
    fun deliveryBannerLeadsToTheOrderAndStaysAwayOnceDismissed() {
        // Maria's second order is on its way tonight instead of having failed.
        val seed = File("stubs/com/rennolin/capsule/stub/server/stub-data.json").readText()
            .replace("\"daysAgo\": 1, \"windowStart\": \"18:00\"", "\"daysAgo\": 0, \"windowStart\": \"23:00\"")
            .replace("\"failed\": \"invalid_address\", ", "")
        System.setProperty(StubData.DATA_SETTING, File.createTempFile("stub-data", ".json").apply { deleteOnExit(); writeText(seed) }.path)
        try { StubServer.start(0) } finally { System.clearProperty(StubData.DATA_SETTING) }
        openHome()
        waitFor("the delivery banner") { texts().any { it.startsWith("Your order") } }
        click(activity.getString(R.string.track))
        waitForScreen("MainFragment", "OrderDetailFragment")
        pressBack()
        waitForScreen("MainFragment", "HomeFragment")
        tapTagged(R.id.alert_banner, "CloseAlertBanner")
        waitFor("the banner to go") { texts().none { it.startsWith("Your order") } }
        restart()
        // The health profile drawer was offered once this session, so home opens without it.
        waitForScreen("MainFragment", "HomeFragment")
        waitForText(ATORVASTATIN)
        pause(1_000)
        assertEquals(listOf("MainFragment", "HomeFragment"), screens())
        assertFalse(texts().any { it.startsWith("Your order") })
    }

    @Test
    fun lostServerShowsTheOfflineScreenWithRetry() {
        openHome()
        waitForText(ATORVASTATIN)
        StubServer.stop()
        click("Chat")
        click("Prescriptions")
        waitForText(activity.getString(R.string.err_your_offline))
        waitForText(activity.getString(R.string.retry))
    }

    @Test
    fun serverErrorOffersContactUsAndHomeLoadsOnceTheServerAnswers() {
        System.setProperty(StubServer.FAIL_SETTING, "api/v3/active_pending_medications")
        openHome(waitForList = false)
        waitForText(activity.getString(R.string.retry))
        click(activity.getString(R.string.contact_us))
        waitForScreen("MainFragment", "ChatFragment")
        System.clearProperty(StubServer.FAIL_SETTING)
        click("Prescriptions")
        waitForText(ATORVASTATIN)
    }

    @Test
    fun requestedRefillChangesTheCard() {
        openHome()
        card("Amoxicillin 500 mg capsule 500 mg").findViewWithText(activity.getString(R.string.request_refill))!!.performClick()
        waitForText(activity.getString(R.string.refill_requested))
        waitFor("the requested card") { texts().any { it.startsWith("We asked Dr. Kim for a refill") } }
    }

    @Test
    fun refillAlreadyPendingShowsItsError() {
        openHome()
        card("Sertraline 50 mg tablet 50 mg").findViewWithText(activity.getString(R.string.request_refill))!!.performClick()
        waitForText(activity.getString(R.string.refill_requested))
        // Meanwhile the refill is asked for elsewhere (another device), so the confirmed request meets a 409.
        runBlocking {
            GlobalContext.get().get<PrescriptionRepository>()
                .requestRefill("usr-1001", "rx-3005", CallToAction.RequestRefill(medDescription = "Sertraline"))
        }
        waitForText(activity.getString(R.string.err_refill_request_pending))
    }

    @Test
    fun archivedPrescriptionLeavesHomeForTheArchivedList() {
        openHome()
        card(ATORVASTATIN).findViewById<View>(R.id.archive_button)!!.performClick()
        waitFor("the archive tutorial") { "ArchiveTutorialFragment" in screens() }
        waitForText(activity.getString(R.string.archive_tutorial_message))
        waitFor("the card to leave") { ATORVASTATIN !in texts() }
        tap(R.id.icon)
        waitFor("the menu the tutorial points to") { "MenuFragment" in screens() }
        tap(R.id.view_archived_prescriptions)
        waitFor("the archived list") { "ArchivedPrescriptionsFragment" in screens() }
        waitFor("the archived list") { texts().any { it.startsWith("Atorvastatin") } && texts().any { it.startsWith("Prednisone") } }
    }

    @Test
    fun unarchivingTheLastLeavesTheEmptyStateAndTheCardReturnsHome() {
        openHome()
        openArchived()
        waitFor("Prednisone archived") { texts().any { it.startsWith("Prednisone") } }
        tap(R.id.unarchive_button)
        waitForText(activity.getString(R.string.empty_archived_prescriptions))
        pressBack()
        waitFor("Prednisone back home") { runCatching { card("Prednisone 10 mg tablet 10 mg") }.isSuccess }
    }

    @Test
    fun medicationDetailsShowTheWarningsAndTheGuide() {
        openHome()
        debounced()
        card(ATORVASTATIN).findViewById<View>(R.id.medication_card_content)!!.performClick()
        waitForText("Anna Reyes")
        waitFor("the guide link") { runCatching { view(R.id.view_full_details) }.isSuccess }
        tap(R.id.view_full_details)
        waitFor("the medication guide") { "WebViewDialogFragment" in screens() }
        assertTrue(URL(shadowOf(view(R.id.web_view) as WebView).lastLoadedUrl).readText().contains("<h1>Atorvastatin 20 mg tablet</h1>"))
    }

    /** A failed unarchive or archive leaves the medication as it was, so the toggle offers the same again. */
    @Test
    fun archiveOrUnarchiveThatFailsKeepsTheMedicationAsItWas() {
        openArchivedDetails()
        val toggle = { (view(R.id.overview_toggle_archive_button) as TextView).text.toString() }
        System.setProperty(StubServer.FAIL_SETTING, "api/patientMedications")
        tap(R.id.overview_toggle_archive_button)
        waitForText(activity.getString(R.string.err_unarchive_prescription))
        assertEquals(activity.getString(R.string.unarchive_this_medication), toggle())
        tap(R.id.positive_button)
        System.clearProperty(StubServer.FAIL_SETTING)
        tap(R.id.overview_toggle_archive_button)
        waitForText(activity.getString(R.string.archive_this_medication))
        System.setProperty(StubServer.FAIL_SETTING, "api/patientMedications")
        tap(R.id.overview_toggle_archive_button)
        waitForText(activity.getString(R.string.err_archive_prescription))
        assertEquals(activity.getString(R.string.archive_this_medication), toggle())
    }

    /** An archived medication's details, fetched as a transfer, are fetched so again on Retry after a failure. */
    @Test
    fun archivedDetailsThatFailedToLoadShowOnRetry() {
        System.setProperty(StubServer.FAIL_SETTING, "api/transfers")
        openArchivedDetails(loaded = false)
        waitForText(activity.getString(R.string.err_loading_med_details))
        // Only the transfer endpoint answers now, as a server does for an id that is no active prescription.
        System.setProperty(StubServer.FAIL_SETTING, "api/prescriptions")
        debounced()
        click(activity.getString(R.string.retry))
        waitForText("How to take it")
    }

    /** The facility's card from the stand-in, or its error when the call fails, and its tooltip. */
    @Test
    fun showYourDoctorShowsTheFacilityAndItsTooltip() {
        openHome()
        System.setProperty(StubServer.FAIL_SETTING, "api/accounts/acc-1001/facility")
        openShowYourDoctor()
        waitFor("the facility error") { activity.getString(R.string.err_loading_facility) in texts() }
        System.clearProperty(StubServer.FAIL_SETTING)
        pressBack()
        waitForScreen("MainFragment", "HomeFragment")
        openShowYourDoctor()
        waitFor("the facility card") { texts().any { it.startsWith("Chelsea Pharmacy\n250 W 26th St") } }
        waitForText("2125550142")
        click(activity.getString(R.string.show_your_doctor_availability_tooltip))
        waitFor("the tooltip") { "CapsuleTooltipDialogFragment" in screens() }
        waitForText(activity.getString(R.string.show_your_doctor_availability_tooltip_description))
    }

    @Test
    fun missingMedicationSheetLeadsToChat() {
        openHome()
        scrollTo(activity.getString(R.string.missing_medications_info_label))
        click(activity.getString(R.string.missing_medications_info_label))
        waitFor("the missing medication sheet") { "MissingMedicationFragment" in screens() }
        waitForText(activity.getString(R.string.missing_medications_info_description))
        waitForText(activity.getString(R.string.contact_us).uppercase())
        click(R.id.contact_us)
        waitFor("chat") { "ChatFragment" in screens() }
    }

    /** Maria's home, with the health profile drawer that it opens first closed. */
    private fun openHome(waitForList: Boolean = true) {
        launchSignedIn("maria@example.com")
        waitForScreen("HealthProfileVerifyMedsMainFragment")
        pressBack()
        waitForScreen("MainFragment", "HomeFragment")
        if (waitForList) waitForText(ATORVASTATIN)
    }

    /** Taps the Compose element tagged [tag] in the Compose view [id] (an icon button with no text). */
    private fun tapTagged(id: Int, tag: String) {
        val node = nodes(view(id).composeRoots()).first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        pause()
        node.config[SemanticsActions.OnClick].action!!.invoke()
        pause(STEP_MILLIS)
    }

    private fun openShowYourDoctor() {
        val label = activity.getString(R.string.send_new_prescription)
        // Home refreshes its list on return, which may take the row away between finding and tapping it.
        waitFor("the \"$label\" row tapped") {
            scrollTo(label)
            debounced()
            runCatching { click(label) }.isSuccess
        }
        waitFor("show your doctor") { "ShowYourDoctorFragment" in screens() }
    }

    private fun openArchived() {
        view(R.id.container_nav_host).findNavController().navigate(R.id.menuBottomSheetFragment)
        waitFor("the menu") { "MenuFragment" in screens() }
        tap(R.id.view_archived_prescriptions)
        waitFor("the archived list") { "ArchivedPrescriptionsFragment" in screens() }
    }

    /** Prednisone's details, opened from the archived list. */
    private fun openArchivedDetails(loaded: Boolean = true) {
        openHome()
        openArchived()
        waitFor("Prednisone archived") { texts().any { it.startsWith("Prednisone") } }
        tap(R.id.card_content)
        waitFor("the medication details") { "MedicationDetailsFragment" in screens() }
        if (loaded) waitForText(activity.getString(R.string.unarchive_this_medication))
    }

    private val list get() = view(R.id.prescription_list) as RecyclerView

    /** Scrolls the home list until [text] shows. */
    private fun scrollTo(text: String) {
        var position = 0
        // Home may rebuild its list meanwhile, so the rows are counted again at each step.
        waitFor("text \"$text\"") {
            texts().any { it.equals(text, true) }.also { shown ->
                if (!shown) runCatching { list.scrollToPosition(position++ % list.adapter!!.itemCount.coerceAtLeast(1)) }
            }
        }
    }

    /**
     * The app's click debounce reads the wall clock, which [pause] doesn't move: a tap soon after
     * the last one is let through as a user's would be, seconds later.
     */
    private fun debounced() = DebounceOnClickListener::class.java.getDeclaredField("lastClickTime")
        .apply { isAccessible = true }
        .setLong(null, -DEBOUNCE_MILLIS)

    private fun tap(id: Int) {
        debounced()
        click(id)
    }

    /** The shown card of the prescription named [name], scrolled to. */
    private fun card(name: String): View {
        scrollTo(name)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { card -> card.findViewWithText(name) != null }
    }

    private fun View.findViewWithText(text: String): View? = when {
        this is TextView && this.text.toString() == text && isShown -> this
        this is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findViewWithText(text) }
        else -> null
    }

    private companion object {
        const val ATORVASTATIN = "Atorvastatin 20 mg tablet 20 mg"
    }
}
