package com.rennolin.capsule

import org.junit.Test

/** A11: the confirmation after a new account leads to the transfer flow or home. */
class OnboardingConfirmationTest : AppTest() {
    private fun string(id: Int) = activity.getString(id)

    @Test
    fun fillMyPrescriptionOpensTheTransferAndSkipGoesHome() {
        openOnboarding("10003", "new.patient@example.com")
        click(string(R.string.no))
        waitForScreen("CreateAccountFragment")
        type("Ana", field = string(R.string.legal_first_name))
        type("Lima", field = string(R.string.last_name))
        type("03141988", field = string(R.string.birthdate))
        click(string(R.string.female))
        type("2125550199", field = string(R.string.mobile_number))
        type("Secret123!", field = string(R.string.set_password))
        click(string(R.string.submit))
        waitForScreen("OnboardingConfirmationFragment")

        click(string(R.string.fill_my_prescription))
        waitForScreen("TransferMedicationDialogFragment")
        pressBack()
        waitForScreen("OnboardingConfirmationFragment")
        click(string(R.string.skip_for_now))
        waitForScreen("MainFragment", "HomeFragment")
    }
}
