/*
 * Walks onboarding's transfer questions, from a ZIP and an email up to the new account. The
 * ZipGeocoder shadow is in force for both tests. The pharmacy path and the doctor path each press
 * continue on empty fields first to see every error, and only then fill them in. The doctor test
 * ends on home and then reads StubServer's private backend by reflection. In this way it checks
 * what the server stored, not only what home shows.
 */
package com.rennolin.capsule

import com.rennolin.capsule.stub.server.BffBackend
import com.rennolin.capsule.stub.server.StubServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config

/** Before the account exists, the user names the pharmacy or doctor and the medications to transfer. */
@Config(shadows = [ZipGeocoder::class])
class OnboardingTransferChoicesTest : AppTest() {
    private fun string(id: Int) = activity.getString(id)

    /** Taps from the carousel to the "pharmacy or doctor" question with a served ZIP. */
    private fun openTransferSource() {
        openOnboarding("10011", "new.patient@example.com")
        click(string(R.string.yes))
        waitForScreen("TransferFromPharmacyIntentFragment")
    }

    @Test
    fun pharmacyIsFoundByNameNearTheZipAfterEachEmptyFieldError() {
        openTransferSource()
        click(string(R.string.transfer_from_pharmacy_title))
        waitForScreen("OnboardingPharmacySearchFragment")

        click(string(R.string.continue_button))
        waitForText(string(R.string.input_err_empty_pharmacy_name))
        type("Corner")
        waitForText("Corner Drug Pharmacy")
        // Tapping "Use this name" keeps the typed text as a bare name, so continue now stops at
        // the missing phone number. Picking the listed pharmacy below clears both errors.
        click("Use this name")
        click(string(R.string.continue_button))
        waitForText(string(R.string.input_err_empty_pharmacy_phone_number))

        // Typing into the PharmacyName field again brings the suggestion back so that it can be
        // picked.
        type("Corner Drug", field = "PharmacyName")
        waitForText("Corner Drug Pharmacy")
        click("Corner Drug Pharmacy")
        click(string(R.string.continue_button))
        waitForScreen("OnboardingMedicationSearchFragment")
    }

    /** The account created after them, with a 7-character password, gets the doctor's transfers. */
    @Test
    fun doctorAndMedicationsReachThePharmacyWithTheNewAccountAfterEachEmptyFieldError() {
        openTransferSource()
        click(string(R.string.transfer_from_doctor_title))
        waitForScreen("TransferFromDoctorIntentFragment")
        // The doctor title is tapped twice: once on the pharmacy-or-doctor question, and again on
        // TransferFromDoctorIntentFragment to reach the search.
        click(string(R.string.transfer_from_doctor_title))
        waitForScreen("OnboardingDoctorSearchFragment")

        // Both empty-field errors, name and number, appear from a single continue.
        click(string(R.string.continue_button))
        waitForText(string(R.string.input_err_empty_doctors_name))
        waitForText(string(R.string.input_err_empty_doctors_number))
        type("Rosa Diaz", field = string(R.string.doctor_name_input_label))
        type("2125550111", field = string(R.string.doctor_phone_number_input_label))
        click(string(R.string.continue_button))
        waitForScreen("OnboardingMedicationSearchFragment")

        click(string(R.string.continue_button))
        waitForText(string(R.string.input_err_empty_medication_name))
        type("Lisin", field = string(R.string.medications_to_transfer))
        waitForText("Lisinopril 10 mg tablet")
        click("Lisinopril 10 mg tablet")
        // Each medication is typed and picked in turn in the same field, so two are chosen before
        // continue.
        type("Metf", field = string(R.string.medications_to_transfer))
        waitForText(METFORMIN)
        click(METFORMIN)
        click(string(R.string.continue_button))
        waitForScreen("CreateAccountFragment")
        // This compares the whole list, not just membership, so any other screen listed beside the
        // account screen fails the test.
        assertEquals(listOf("CreateAccountFragment"), screens())

        // Passes a 7-character password in place of the default used by createAccount.
        createAccount(password = "Secret7")
        waitForScreen("OnboardingConfirmationFragment")
        click(string(R.string.sounds_good))
        waitForScreen("MainFragment", "HomeFragment")
        waitFor("both transfers on home") { texts().containsAll(listOf("Lisinopril 10 mg tablet", METFORMIN)) }
        // Exactly two pending statuses are expected, one for each medication chosen.
        assertEquals(2, texts().count { it == string(R.string.pending_prescription_status) })
        // What reached the pharmacy: both medications, each to be transferred from the doctor named.
        val backend = StubServer::class.java.getDeclaredField("backend").apply { isAccessible = true }.get(null) as BffBackend
        assertEquals(
            listOf("Lisinopril 10 mg tablet" to "Dr. Rosa Diaz", METFORMIN to "Dr. Rosa Diaz"),
            backend.state.accounts.single { it.email == "new.patient@example.com" }.prescriptions.map { it.name to it.transferFrom },
        )
    }

    private companion object {
        const val METFORMIN = "Metformin 500 mg tablet"
    }
}
