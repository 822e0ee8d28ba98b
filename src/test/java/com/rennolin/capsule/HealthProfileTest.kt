/*
 * Robolectric tests of the health profile drawer shown after sign-in, and of the medical history
 * form reached from checkout. The helpers work on the Compose semantics tree: shows lays out and
 * scrolls every vertical scroller until a text appears, tap does the same and then clicks, and
 * answer picks a Yes or No by its vertical order inside the history sheet. Each drawer test first
 * submits an empty choice to see it refused. The history test then reads the saved patient back
 * from the repository held in Koin's global context, and a system property turns the upsell flag
 * off and is cleared after every test.
 */
package com.rennolin.capsule

import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import com.module.api.data.PatientRepository
import com.module.core.models.common.DataResponse
import com.rennolin.capsule.ui.allergies.MedicalHistoryFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

/**
 * The health profile drawer that the home shell opens when the stand-in says the primary
 * patient's profile is due: verify the medications taken, ask to transfer them, add others found in
 * the catalogue; and the medical history that checkout asks for while allergies are unknown.
 */
class HealthProfileTest : AppTest() {
    private fun string(id: Int) = activity.getString(id)

    /**
     * Walks the fragment tree level by level, where each level is all child fragments of the one
     * before. The sequence stops at the first level with none, so fragments nested in sheets are
     * found too.
     */
    private fun fragments(): Sequence<Fragment> =
        generateSequence(activity.supportFragmentManager.fragments) { level ->
            level.flatMap { it.childFragmentManager.fragments }.takeIf { it.isNotEmpty() }
        }.flatten()

    /** Waits for [text], scrolling the lists down to it as the user would. */
    private fun shows(text: String) = waitFor("text \"$text\"") {
        layOut()
        // The text is matched ignoring case. Each failed check scrolls once, so every retry of the
        // wait moves the lists another SCROLL_PIXELS.
        texts().any { it.equals(text, true) }.also { shown -> if (!shown) scrollDown() }
    }

    /**
     * Only nodes that have a scroll action and a vertical range are moved, so horizontal rows stay
     * put; each moves by x 0 and y 400.
     */
    private fun scrollDown() = nodes().filter { SemanticsActions.ScrollBy in it.config && it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }
        .forEach { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, SCROLL_PIXELS) }

    private fun tap(text: String) {
        shows(text)
        click(text)
    }

    /** Maria takes medications filled elsewhere, so the drawer asks her to verify them. */
    private fun openVerifyMeds() {
        launchSignedIn("maria@example.com")
        waitForScreen("HealthProfileVerifyMedsMainFragment")
        shows(activity.getString(R.string.verify_your_medications_with_patient_name, "Maria"))
    }

    private fun saveVerifiedMeds(vararg names: String) {
        // Each name is scrolled into view and tapped, which selects it.
        names.forEach { shows(it); tap(it) }
        tap(string(R.string.submit))
        waitForScreen("HealthProfileTransferMedicationsFragment")
    }

    @Test
    fun dueProfileOpensFromHomeAndSavesTheSelectedMedsAfterTheEmptySelectionIsRefused() {
        openVerifyMeds()
        tap(string(R.string.submit))
        shows(string(R.string.err_select_at_least_one_medication))
        // The first listed screen must still be the verify screen, so the refusal kept the user
        // there.
        assertEquals("HealthProfileVerifyMedsMainFragment", screens().first())

        saveVerifiedMeds("Levothyroxine 50 mcg tablet")
        shows("Levothyroxine 50 mcg tablet")
    }

    @Test
    fun chosenMedsAreTransferredAfterTheEmptyChoiceIsRefused() {
        openVerifyMeds()
        saveVerifiedMeds("Levothyroxine 50 mcg tablet", "Alprazolam 0.5 mg tablet")
        // Nothing is chosen on the transfer screen yet, so this tap must be refused.
        tap(string(R.string.move_to_capsule))
        shows(string(R.string.err_select_at_least_one_medication))

        tap("Levothyroxine 50 mcg tablet")
        tap(string(R.string.move_to_capsule))
        waitForScreen("HealthProfileConfirmationFragment")
        // The transferred medication, and the controlled one apart, for the doctor to send.
        waitFor("both medications") {
            layOut()
            // startsWith is used because a medication's text may carry more after its name.
            listOf("Levothyroxine 50 mcg tablet", "Alprazolam 0.5 mg tablet").all { med -> texts().any { it.startsWith(med) } }
        }
    }

    /** Sam signs in with his SMS code; his medications are all filled here, his allergies unknown. */
    private fun launchSignedInAsSam() {
        launchSignedIn("sam@example.com")
        waitForScreen("HealthProfileVerifyMedsMainFragment")
    }

    @Test
    fun medFoundInTheCatalogueIsAddedAfterTheEmptySubmitIsRefused() {
        launchSignedInAsSam()
        shows(string(R.string.verify_your_medications_confirm_meds))
        tap(string(R.string.continue_button))
        waitForScreen("HealthProfileSearchMedsFragment")

        tap(string(R.string.submit))
        shows(string(R.string.err_enter_at_least_one_medication))

        // Laying out first places the search field's node before text is typed into it.
        layOut()
        type("sertra", field = string(R.string.add_other_medications))
        shows("Sertraline 50 mg tablet")
        tap("Sertraline 50 mg tablet")
        tap(string(R.string.submit))
        waitForScreen("HealthProfileTransferMedicationsFragment")
        shows("Sertraline 50 mg tablet")
    }

    /** Taps the [answer] ("Yes" or "No") of the medical history's question number [question]. */
    private fun answer(question: Int, answer: String) {
        layOut()
        // single() fails the test unless exactly one medical history fragment is attached.
        val sheet = fragments().filterIsInstance<MedicalHistoryFragment>().single()
        // The fragment's first child view is taken as its Compose root, so only that sheet's nodes
        // are searched.
        val root = (sheet.requireView() as ViewGroup).getChildAt(0) as RootForTest
        // Takes all nodes whose text matches the answer ignoring case and sorts them top to
        // bottom. With Yes nodes at y 100, 300 and 500, question 1 picks the one at 300.
        val node = nodes(listOf(root)).filter { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.equals(answer, true) } }
            .sortedBy { it.positionInRoot.y }.elementAt(question)
        pause()
        // The text node may not be clickable itself, so its ancestors are walked up to the first
        // one with a click action.
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        pause(STEP_MILLIS)
    }

    @Test
    fun medicalHistoryFromCheckoutIsSavedAfterEachMissingAnswerIsShown() {
        // Turns the upsell flag off for this test only; clearFlag removes it afterwards.
        System.setProperty(UPSELL_FLAG, "off")
        launchSignedInAsSam()
        // Back closes the drawer so that home and its add-to-bag button can be reached.
        pressBack()
        waitForScreen("MainFragment", "HomeFragment")
        shows(string(R.string.add_to_bag))
        tap(string(R.string.add_to_bag))
        click(R.id.view_order_button)
        shows(string(R.string.update_medical_history))
        tap(string(R.string.update_medical_history))
        waitFor("the medical history") { "MedicalHistoryFragment" in screens() }

        tap(string(R.string.save))
        // Three unanswered questions must give exactly three selection errors, counted after
        // layout.
        waitFor("three missing answers") { layOut(); texts().count { it == string(R.string.err_selection_required) } == 3 }
        answer(0, string(R.string.yes))
        answer(1, string(R.string.yes))
        answer(2, string(R.string.yes))
        tap(string(R.string.save))
        shows(string(R.string.err_allergies_required))
        shows(string(R.string.err_medical_conditions_required))

        type("Peanuts", field = string(R.string.allergies_input_label))
        type("Asthma", field = string(R.string.medical_conditions_input_label))
        tap(string(R.string.save))
        // A blank medication name blocks the save without a message of its own.
        pause()
        // After a short pause the form must still be open, which shows the save was held back.
        assertTrue("MedicalHistoryFragment" in screens())
        // The first medication row is found by this name rather than by a visible label.
        type("Vitamin D", field = "medication input 0")
        tap(string(R.string.save))
        shows(string(R.string.updated_medical_history))
        // Reads the patient straight from the repository, blocking until fetchPatients returns, to
        // check what was stored.
        val sam = runBlocking { GlobalContext.get().get<PatientRepository>().fetchPatients("acc-1002") }
        // The account holds exactly one patient, and its allergies, conditions and other
        // medications must equal the typed texts in that order.
        assertEquals(listOf("Peanuts", "Asthma", "Vitamin D"),
            (sam as DataResponse.Success).data.single().run { listOf(allergies, medicalConditions, otherMedications) })

        // Answering No where allergies were saved stores the "no" answer, not the old text.
        tap(string(R.string.updated_medical_history))
        waitFor("the medical history") { "MedicalHistoryFragment" in screens() }
        shows("Peanuts")
        answer(0, string(R.string.no))
        tap(string(R.string.save))
        waitFor("the medical history closed") { "MedicalHistoryFragment" !in screens() }
        val samAgain = runBlocking { GlobalContext.get().get<PatientRepository>().fetchPatients("acc-1002") }
        assertEquals("Unknown", (samAgain as DataResponse.Success).data.single().allergies)
    }

    /**
     * JUnit runs this after every test, even a failing one, so the flag never carries over into
     * later tests.
     */
    @After
    fun clearFlag() { System.clearProperty(UPSELL_FLAG) }

    private companion object {
        /**
         * The system property key under which the upsell flag is read; the checkout test sets it
         * to off.
         */
        const val UPSELL_FLAG = "amplitude.experiment.flag.upsell_essentials_12_21_23"
        /**
         * The y distance, in pixels, that scrollDown moves each scrollable node.
         */
        const val SCROLL_PIXELS = 400f
    }
}
