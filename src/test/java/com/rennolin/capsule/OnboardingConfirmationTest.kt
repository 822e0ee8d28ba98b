/*
 * Creates a new account through onboarding, answering no to the first question. It then checks
 * both exits from the confirmation: fill my prescription opens the transfer, back returns to the
 * confirmation, and skip reaches home.
 */
package com.rennolin.capsule

import org.junit.Test

/** The confirmation after a new account leads to the transfer flow or home. */
class OnboardingConfirmationTest : AppTest() {
    private fun string(id: Int) = activity.getString(id)

    @Test
    fun fillMyPrescriptionOpensTheTransferAndSkipGoesHome() {
        openOnboarding("10003", "new.patient@example.com")
        click(string(R.string.no))
        waitForScreen("CreateAccountFragment")
        createAccount()
        waitForScreen("OnboardingConfirmationFragment")

        click(string(R.string.fill_my_prescription))
        waitForScreen("TransferMedicationDialogFragment")
        // Back must close only the transfer dialog, so the confirmation is still there for the
        // skip.
        pressBack()
        waitForScreen("OnboardingConfirmationFragment")
        click(string(R.string.skip_for_now))
        waitForScreen("MainFragment", "HomeFragment")
    }
}
