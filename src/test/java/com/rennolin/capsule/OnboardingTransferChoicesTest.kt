package com.rennolin.capsule

import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config

/** A9: before the account exists, the user names the pharmacy or doctor and the medications to transfer. */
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
        click("Use this name")
        click(string(R.string.continue_button))
        waitForText(string(R.string.input_err_empty_pharmacy_phone_number))

        type("Corner Drug", field = "PharmacyName")
        waitForText("Corner Drug Pharmacy")
        click("Corner Drug Pharmacy")
        click(string(R.string.continue_button))
        waitForScreen("OnboardingMedicationSearchFragment")
    }

    @Test
    fun doctorAndMedicationLeadToCreateAccountAfterEachEmptyFieldError() {
        openTransferSource()
        click(string(R.string.transfer_from_doctor_title))
        waitForScreen("TransferFromDoctorIntentFragment")
        click(string(R.string.transfer_from_doctor_title))
        waitForScreen("OnboardingDoctorSearchFragment")

        click(string(R.string.continue_button))
        waitForText(string(R.string.input_err_empty_doctors_name))
        waitForText(string(R.string.input_err_empty_doctors_number))
        type("Dr. Rosa Diaz", field = string(R.string.doctor_name_input_label))
        type("2125550111", field = string(R.string.doctor_phone_number_input_label))
        click(string(R.string.continue_button))
        waitForScreen("OnboardingMedicationSearchFragment")

        click(string(R.string.continue_button))
        waitForText(string(R.string.input_err_empty_medication_name))
        type("Lisin", field = string(R.string.medications_to_transfer))
        waitForText("Lisinopril 10 mg tablet")
        click("Lisinopril 10 mg tablet")
        click(string(R.string.continue_button))
        waitForScreen("CreateAccountFragment")
        assertEquals(listOf("CreateAccountFragment"), screens())
    }
}
