package com.rennolin.capsule

import com.module.api.data.HealthProfileRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.koin.core.context.GlobalContext

/** E1 and E3: the Essentials tab's v1 shop (essentials-ui-v2 off) and the essentials marketing drawer. */
class ShopTest : AppTest() {
    @After
    fun clearFlags() { listOf(V2_FLAG, MARKETING_FLAG).forEach(System::clearProperty) }

    /** Maria's home with the health profile drawer it opens first closed, then the v1 Essentials tab. */
    private fun openEssentialsV1() {
        System.setProperty(V2_FLAG, "off")
        launchSignedIn("maria@example.com")
        waitForScreen("HealthProfileVerifyMedsMainFragment")
        pressBack()
        waitForScreen("MainFragment", "HomeFragment")
        click(activity.getString(R.string.essentials))
    }

    @Test
    fun v1ListsTheCategoriesAndPutsTheAddedItemInTheBag() {
        openEssentialsV1()
        waitForScreen("MainFragment", "OTCFragment")
        waitForText("PAIN & FEVER")
        waitForText("Ibuprofen 200 mg")
        click("ADD · $7.99")
        waitFor("the item in the bag") { activity.getString(R.string.in_bag).uppercase() in texts() }
    }

    @Test
    fun marketingDrawerCtaOpensTheEssentialsTab() {
        System.setProperty(MARKETING_FLAG, "on")
        signIn("maria@example.com")
        // Maria's health profile is brought up to date, so the home shell offers the essentials drawer instead.
        runBlocking { GlobalContext.get().get<HealthProfileRepository>().saveHealthProfile("pat-2001", emptyList()) }
        launch()
        waitForScreen("EssentialsMarketingDialogFragment")
        waitForText(activity.getString(R.string.shop_essentials_now).uppercase())
        click(activity.getString(R.string.shop_essentials_now))
        pressBack()
        waitForScreen("MainFragment", "ShopFragment")
    }

    private companion object {
        const val V2_FLAG = "amplitude.experiment.flag.essentials-ui-v2"
        const val MARKETING_FLAG = "amplitude.experiment.flag.essentials-marketing-q42024-newbadge-modal"
    }
}
