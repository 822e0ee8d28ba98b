package com.rennolin.capsule

import org.junit.Test

/** S9: sign out from the side menu; the session stays gone when the app is opened again. */
class SignOutTest : AppTest() {
    @Test
    fun signOutReturnsToTheStartAndTheSessionIsGoneAfterARestart() {
        launchSignedIn("maria@example.com")
        // Maria's health profile is due, so the home shell opens it first; she closes it.
        waitForScreen("HealthProfileVerifyMedsMainFragment")
        pressBack()
        waitForScreen("MainFragment", "HomeFragment")
        click(activity.getString(R.string.menu))
        waitForScreen("MainFragment", "MenuBottomSheetFragment", "MenuFragment")

        click(R.id.sign_out)
        waitForScreen("OnboardingMarketingCarouselFragment")

        restart()
        waitForScreen("OnboardingMarketingCarouselFragment")
    }
}
