/*
 * Drives the first-run carousel as a user would: it waits for the intro page, turns to the second
 * page and checks the indicator follows, then opens onboarding with get started, backs out, and
 * opens sign-in.
 */
package com.rennolin.capsule

import androidx.viewpager2.widget.ViewPager2
import com.rennolin.capsule.design.system.commonUI.pagerindicator.CapsulePagerIndicatorView
import org.junit.Assert.assertEquals
import org.junit.Test

/** The first-run carousel turns its pages, and its two buttons lead to onboarding and to sign-in. */
class MarketingCarouselTest : AppTest() {
    @Test
    fun pagesTurnAndBothButtonsLeadWhereTheySay() {
        launch()
        waitForScreen("OnboardingMarketingCarouselFragment")
        waitForText(activity.getString(R.string.marketing_carousel_intro_title))

        (view(R.id.marketing_carousel) as ViewPager2).currentItem = 1
        waitForText(activity.getString(R.string.marketing_carousel_doctor_title))
        assertEquals(1, (view(R.id.carousel_position_indicator) as CapsulePagerIndicatorView).selectedIndex)

        click(R.id.get_started_button)
        waitForScreen("EligibilityCheckFragment")

        // Back returns to the carousel, which shows the eligibility check was pushed on top of it
        // rather than replacing it.
        pressBack()
        waitForScreen("OnboardingMarketingCarouselFragment")
        click(activity.getString(R.string.sign_in))
        waitForScreen("LoginFragment")
    }
}
