/*
 * Drives the transfer sheet opened from the side menu: choose a patient, then a pharmacy or
 * doctor, fill in that form, find a medication and submit. Each form is first continued empty to
 * bring up its errors, then filled in. ZipGeocoder is set as the Geocoder shadow, and submit
 * failures are forced through StubServer.FAIL_SETTING. sheetRoots and typeInSheetField reach
 * Compose fields inside the sheet's dialog window, which is separate from the activity's window.
 */
package com.rennolin.capsule

import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentManager
import com.rennolin.capsule.stub.server.StubServer
import com.rennolin.capsule.ui.transfermedication.TransferMedicationDialogFragment
import org.junit.Test
import org.robolectric.annotation.Config

/** A signed-in user transfers prescriptions from a pharmacy or a doctor. */
@Config(shadows = [ZipGeocoder::class])
class TransferMedicationTest : AppTest() {
    private fun string(id: Int) = activity.getString(id)

    /** Opens the side menu and taps "Transfer Rx". */
    private fun openTransfer() {
        openMenu()
        click(R.id.transfer_rx)
        // The sheet counts as open once its fragment appears in the screens list.
        waitFor("the transfer sheet") { "TransferMedicationDialogFragment" in screens() }
    }

    @Test
    fun pharmacyFoundByNameNearTheFacilityIsPostedForTheChosenPatient() {
        openTransfer()
        waitForText("Leo Lopez")
        click("Leo Lopez")
        click(R.id.next)
        waitFor("the selector") { "PharmacyDoctorSelectorFragment" in screens() }
        click(string(R.string.transfer_from_pharmacy_title))
        waitFor("the pharmacy search") { "PharmacySearchFragment" in screens() }

        // Continuing with no name must bring up the empty-name error first.
        click(string(R.string.continue_button))
        waitForText(string(R.string.input_err_empty_pharmacy_name))
        type("Corner")
        waitForText("Corner Drug Pharmacy")
        // The typed name itself is offered too; it asks for the pharmacy's phone.
        click("\"Corner\"")
        click(string(R.string.continue_button))
        waitForText(string(R.string.input_err_empty_pharmacy_phone_number))
        // This field is named "PharmacyName" directly, not by a resource string like the other
        // fields.
        type("Corner Drug", field = "PharmacyName")
        waitForText("Corner Drug Pharmacy")
        click("Corner Drug Pharmacy")
        click(string(R.string.continue_button))
        waitFor("the medication search") { "MedicationSearchFragment" in screens() }

        click(string(R.string.submit))
        waitForText(string(R.string.input_err_empty_medication_name))
        type("Lisin", field = string(R.string.medications_to_transfer_placeholder))
        waitForText("Lisinopril 10 mg tablet")
        click("Lisinopril 10 mg tablet")
        // A failed submit shows its error with Contact us, and the app stays up to submit again.
        System.setProperty(StubServer.FAIL_SETTING, "api/transfers")
        click(string(R.string.submit))
        val contactUs = string(R.string.contact_us)
        // runCatching covers the time before the error view exists, or when it is not a TextView.
        // isShown also needs every ancestor to be visible, and getOrDefault(false) keeps the wait
        // going.
        waitFor("the error's Contact us") { runCatching { (view(R.id.error_action_right) as TextView).run { isShown && text.toString() == contactUs } }.getOrDefault(false) }
        // The setting is cleared before the second submit so that it reaches the submitted screen.
        System.clearProperty(StubServer.FAIL_SETTING)
        click(string(R.string.submit))
        waitFor("the submitted screen") { "TransferSubmittedFragment" in screens() }
        waitForText(string(R.string.transfer_form_success))
        waitForText(string(R.string.transfer_from_pharmacy_success))
        // Done closes the transfer (and the menu it was opened from) back to home.
        click(string(R.string.done))
        waitForScreen("MainFragment", "HomeFragment")
    }

    @Test
    fun doctorWithOnlyControlledMedicationsIsSubmittedWithoutACall() {
        openTransfer()
        waitForText("Maria Lopez")
        click("Maria Lopez")
        click(R.id.next)
        waitFor("the selector") { "PharmacyDoctorSelectorFragment" in screens() }
        click(string(R.string.transfer_from_doctor_title))
        waitFor("the doctor form") { "DoctorSearchFragment" in screens() }

        click(string(R.string.continue_button))
        waitForText(string(R.string.input_err_empty_doctors_name))
        waitForText(string(R.string.input_err_empty_doctors_number))
        type("Dr. Rosa Diaz", field = string(R.string.doctor_name_input_label))
        // Six digits are too short, so the length error follows.
        type("212555", field = string(R.string.doctor_phone_number_input_label))
        click(string(R.string.continue_button))
        waitForText(string(R.string.input_err_doctors_phone_number_length))
        // Index 1 is the second text field in semantics order, here the phone field; the ten
        // digits replace the six typed before.
        typeInSheetField(1, "2125550111")
        click(string(R.string.continue_button))
        waitFor("the medication search") { "MedicationSearchFragment" in screens() }
        // The medication heading carries the doctor's name typed above.
        waitForText(activity.getString(R.string.transfer_find_medication_from, "Dr. Rosa Diaz"))

        type("Alpra", field = string(R.string.medications_to_transfer_placeholder))
        waitForText("Alprazolam 0.5 mg tablet")
        click("Alprazolam 0.5 mg tablet")
        // The transfer endpoint fails, so the submitted screen shows only if no call is made.
        System.setProperty(StubServer.FAIL_SETTING, "api/transfers/prescriptions")
        click(string(R.string.submit))
        waitForText(string(R.string.transfer_medication_not_submitted_header))
    }

    private fun sheetRoots(): List<RootForTest> {
        // Searches depth-first through each fragment's child manager, and the first sheet found
        // wins.
        fun sheet(fragments: FragmentManager): TransferMedicationDialogFragment? = fragments.fragments
            .firstNotNullOfOrNull { it as? TransferMedicationDialogFragment ?: sheet(it.childFragmentManager) }
        // Throws if no sheet is open or if its dialog has no window.
        return sheet(activity.supportFragmentManager)!!.requireDialog().window!!.decorView.composeRoots()
    }

    /** Types into the [index]th text field of the transfer sheet: a filled field shows its label after its text. */
    private fun typeInSheetField(index: Int, text: String) {
        // Fields are taken in semantics-tree order, and an index past the last field throws.
        val field = nodes(sheetRoots()).filter { SemanticsActions.SetText in it.config }[index]
        pause()
        // SetText replaces the field's whole text rather than adding to it.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        pause(STEP_MILLIS)
    }
}
