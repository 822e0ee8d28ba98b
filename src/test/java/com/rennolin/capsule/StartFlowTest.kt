/*
 * Launches MainActivity from different starting states and checks the screen or message it
 * reaches. The states are signed out, signed in, a maintenance flag, and StubServer's maintenance
 * or minimum-version setting. Each setting is a system property cleared in finally, so a failing
 * test doesn't carry it into the next one.
 */
package com.rennolin.capsule

import android.content.Intent
import android.view.View
import com.rennolin.capsule.stub.server.StubServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The start flow: MainActivity to its first screen, by session and flags. */
class StartFlowTest : AppTest() {
    @Test
    fun signedOutReachesTheOnboardingCarousel() {
        launch()
        waitForScreen("OnboardingMarketingCarouselFragment")
    }

    @Test
    fun signedInReachesTheHomeShellOnItsRxTab() {
        signIn("maria@example.com")
        launch()
        waitForScreen("MainFragment", "HomeFragment")
    }

    @Test
    fun maintenanceFlagShowsTheMaintenanceViewAndGoesNowhere() {
        System.setProperty(MAINTENANCE_FLAG, "on")
        try {
            launch()
            // This passes only once the maintenance view is visible, not merely present.
            waitFor("the maintenance view") { view(R.id.maintenance_requirement_view).visibility == View.VISIBLE }
            waitForText("We're making some improvements. Please check back soon.")
            pause()
            // After a further pause only StartupFragment is listed, so the flag kept the app from
            // navigating anywhere.
            assertEquals(listOf("StartupFragment"), screens())
        } finally {
            System.clearProperty(MAINTENANCE_FLAG)
        }
    }

    @Test
    fun serverMaintenanceCoversTheAppWithTheMaintenanceMessage() {
        signIn("maria@example.com")
        System.setProperty(StubServer.MAINTENANCE_SETTING, "true")
        try {
            launch()
            waitForText(activity.getString(R.string.maintenance_requirement))
        } finally {
            System.clearProperty(StubServer.MAINTENANCE_SETTING)
        }
    }

    @Test
    fun upgradeRequiredAnswerMakesTheAppCheckForAnUpdateAndGoOn() {
        // The minimum version is set high enough that the server answers that an upgrade is
        // required.
        System.setProperty(StubServer.MIN_VERSION_SETTING, "999.0.0")
        try {
            signIn("maria@example.com")
            launch()
            waitForScreen("MainFragment")
            waitFor("the update check") {
                // A registered receiver for the install-status action shows that the update check
                // was started.
                shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(Intent(INSTALL_STATUS_ACTION))
            }
            pause()
            // MainFragment is still first after the check, so the app carried on past it.
            assertEquals("MainFragment", screens().first())
        } finally {
            System.clearProperty(StubServer.MIN_VERSION_SETTING)
        }
    }

    private companion object {
        const val MAINTENANCE_FLAG = "amplitude.experiment.flag.maintenance_mode"

        /** What Play's app-update client listens for once the app asks it about updates. */
        const val INSTALL_STATUS_ACTION = "com.google.android.play.core.install.ACTION_INSTALL_STATUS"
    }
}
