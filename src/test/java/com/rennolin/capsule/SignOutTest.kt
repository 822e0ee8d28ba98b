package com.rennolin.capsule

import org.junit.Test

/** Sign out from the side menu; the session stays gone when the app is opened again. */
class SignOutTest : AppTest() {
    @Test
    fun signOutReturnsToTheStartAndTheSessionIsGoneAfterARestart() {
        openMenu()

        click(R.id.sign_out)
        waitForScreen("OnboardingMarketingCarouselFragment")

        restart()
        waitForScreen("OnboardingMarketingCarouselFragment")
    }
}
