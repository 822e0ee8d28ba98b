package com.rennolin.capsule

import android.content.Intent
import android.net.Uri
import org.junit.Test

/** Deep links: capsulerx:// and the https hosts of Links (staging too) open their screens (orders, an order, transfer, chat, shop, home) for a signed-in user. */
class DeepLinkTest : AppTest() {
    @Test
    fun linksOpenTheirScreens() {
        openMariasHome()

        listOf(
            "capsulerx://orders" to "OrderHistoryFragment",
            "https://app.pharmacy.example/orders/ord-8002" to "OrderDetailFragment",
            "capsulerx://transferpharmacy" to "PatientSelectionFragment",
        ).forEach { (link, screen) ->
            open(link)
            waitFor("$screen from $link") { screens().any { it.startsWith(screen) } }
            pressBack()
            waitForScreen("MainFragment", "HomeFragment")
        }
        open("https://app.staging.pharmacy.example/orders/ord-8002")
        waitFor("the order from staging") { "OrderDetailFragment" in screens() }
        waitForText("We couldn't deliver your order")
        pressBack()
        waitForScreen("MainFragment", "HomeFragment")
        open("capsulerx://chat")
        waitForScreen("MainFragment", "ChatFragment")
        open("capsulerx://shop")
        waitForScreen("MainFragment", "ShopFragment")
        open("https://app.pharmacy.example/home")
        waitForScreen("MainFragment", "HomeFragment")
    }

    /** Hands the link to the running app, as Android does for a link tapped elsewhere. */
    private fun open(link: String) {
        android.app.Activity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java)
            .apply { isAccessible = true }
            .invoke(activity, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        pause()
    }
}
