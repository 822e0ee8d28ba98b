package com.rennolin.capsule

import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.module.api.data.PrescriptionRepository
import com.module.bff.util.DebounceOnClickListener
import com.module.core.models.CallToAction
import com.rennolin.capsule.stub.server.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Test
import org.koin.core.context.GlobalContext

/** H1-H8, F3: Maria's Rx tab, its prescription cards and the screens they open. */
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
        tap(R.id.view_full_details)
        waitFor("the medication guide") { "WebViewDialogFragment" in screens() }
    }

    /** H6's screen opens with its tooltip (H8); its facility card (H6) does not show yet, see the issue. */
    @Test
    fun showYourDoctorOpensItsTooltip() {
        openHome()
        scrollTo(activity.getString(R.string.send_new_prescription))
        debounced()
        click(activity.getString(R.string.send_new_prescription))
        waitFor("show your doctor") { "ShowYourDoctorFragment" in screens() }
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
        click(R.id.contact_us)
        waitFor("chat") { "ChatFragment" in screens() }
    }

    /** Maria's home, with the health profile drawer that it opens first closed. */
    private fun openHome() {
        launchSignedIn("maria@example.com")
        waitForScreen("HealthProfileVerifyMedsMainFragment")
        pressBack()
        waitForScreen("MainFragment", "HomeFragment")
        waitForText(ATORVASTATIN)
    }

    private fun openArchived() {
        view(R.id.container_nav_host).findNavController().navigate(R.id.menuBottomSheetFragment)
        waitFor("the menu") { "MenuFragment" in screens() }
        tap(R.id.view_archived_prescriptions)
        waitFor("the archived list") { "ArchivedPrescriptionsFragment" in screens() }
    }

    private val list get() = view(R.id.prescription_list) as RecyclerView

    /** Scrolls the home list until [text] shows. */
    private fun scrollTo(text: String) {
        val last = list.adapter!!.itemCount - 1
        for (position in 0..last) {
            if (texts().any { it.equals(text, true) }) return
            list.scrollToPosition(position)
            pause(STEP_MILLIS * 5)
        }
        waitFor("text \"$text\"") { texts().any { it.equals(text, true) } }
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
