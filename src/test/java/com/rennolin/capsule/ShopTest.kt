package com.rennolin.capsule

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import com.module.api.data.HealthProfileRepository
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.stub.server.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext

/**
 * The Essentials tab's v1 shop (essentials-ui-v2 off), its v2 shop (on) and the essentials
 * marketing drawer.
 */
class ShopTest : AppTest() {
    @After
    fun clearFlags() { listOf(V2_FLAG, MARKETING_FLAG, UPSELL_FLAG).forEach(System::clearProperty) }

    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }.trim()

    private val SemanticsNode.clickable get() = generateSequence(this) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config }

    /** Waits for [text]; an item card's name is followed by a line break, so texts are compared trimmed. */
    private fun shows(text: String) = waitFor("text \"$text\"") { layOut(); nodes().any { it.text().equals(text, true) } }

    private fun tap(node: SemanticsNode?) {
        pause()
        checkNotNull(node).config[SemanticsActions.OnClick].action!!.invoke()
        pause(STEP_MILLIS)
    }

    private fun tap(text: String) {
        shows(text)
        tap(nodes().first { it.text().equals(text, true) }.clickable)
    }

    /** The colour that the shown text [text] is drawn in. */
    private fun colorOf(text: String) = mutableListOf<TextLayoutResult>().also { results ->
        nodes().first { it.text() == text }.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(results)
    }.single().layoutInput.style.color

    /** The texts of the home shell's view-order button: its label and the bag's count. */
    private fun bag(): List<String> {
        val button = view(R.id.view_order_button) as ViewGroup
        return nodes(composeRoots().filter { (it as View).parent === button }).map { it.text() }
    }

    /** Maria's home with the health profile drawer it opens first closed, then the Essentials tab. */
    private fun openEssentials(v2: String) {
        System.setProperty(V2_FLAG, v2)
        openMariasHome()
        click(activity.getString(R.string.essentials))
    }

    @Test
    fun v1ListsTheCategoriesAndPutsTheAddedQuantityInTheBagAndSearches() {
        openEssentials("off")
        waitForScreen("MainFragment", "OTCFragment")
        shows("PAIN & FEVER")
        shows("Ibuprofen 200 mg")
        // The + before an item's ADD raises the quantity that ADD puts in the bag.
        val all = nodes()
        val add = all.indexOfFirst { it.id == all.first { node -> node.text() == "ADD · $7.99" }.clickable?.id }
        tap(all.take(add).last { SemanticsActions.OnClick in it.config })
        tap("ADD · $15.98")
        shows(activity.getString(R.string.in_bag).uppercase())
        waitFor("the bag's label and count") { layOut(); bag().containsAll(listOf(activity.getString(R.string.view_order).uppercase(), "2")) }

        type("lora")
        shows("Loratadine 10 mg")
        waitFor("the other items filtered out") { layOut(); "Ibuprofen 200 mg" !in texts() }
    }

    @Test
    fun v1ShowsItsErrorWhenTheCatalogueFails() {
        System.setProperty(StubServer.FAIL_SETTING, "api/otcs")
        openEssentials("off")
        waitForScreen("MainFragment", "OTCFragment")
        // The error is an Android view inside the Compose screen.
        val error = activity.getString(R.string.err_loading_essentials)
        waitFor("the error") { runCatching { (view(R.id.error_body) as TextView).text.toString() }.getOrNull() == error }
    }

    @Test
    fun v2ShowsCategoriesSearchDetailsAndGalleryAndTheAddedItemReachesCheckout() {
        System.setProperty(UPSELL_FLAG, "off")
        openEssentials("on")
        waitForScreen("MainFragment", "ShopFragment")
        shows("Pain & Fever")
        shows("Ibuprofen 200 mg")
        // A badge takes the colours of its name: "Best seller" is not "new", so dark blue on green.
        shows("BEST SELLER")
        assertEquals(CapsuleColorPalette.blue50, colorOf("BEST SELLER"))
        tap("Allergy")
        waitForScreen("MainFragment", "ShopCategoryDetailsFragment")
        shows("Saline nasal spray")

        // Search opens when its field takes the focus.
        nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.RequestFocus].action!!.invoke()
        // An item is found by its active ingredient too, whatever the case.
        type("menthol")
        shows("Cough drops, honey lemon")
        type("ibu")
        tap("Ibuprofen 200 mg")
        waitFor("the product details") { "EssentialsProductDetailsFragment" in screens() }
        shows("Take with food.")
        // The picture at the top of the sheet opens the gallery.
        layOut()
        val sheet = composeRoots().filter { (it as View).rootView !== activity.window.decorView }
        tap(nodes(sheet).first { SemanticsActions.OnClick in it.config && it.text().isEmpty() && it.size.height > 300 })
        waitFor("the image gallery") { "EssentialsImageGalleryFragment" in screens() }
        shows("IBUPROFEN 200 MG")
        backKey()
        waitFor("the product details again") { "EssentialsProductDetailsFragment" in screens() }

        tap("ADD · $7.99")
        shows(activity.getString(R.string.remove))
        tap(activity.getString(R.string.continue_shopping))
        waitForScreen("MainFragment", "ShopCategoryDetailsFragment")
        waitFor("the bag's count") { layOut(); "1" in bag() }
        click(R.id.view_order_button)
        waitForScreen("CheckoutDialogFragment", "CheckoutFragment")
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
        const val UPSELL_FLAG = "amplitude.experiment.flag.upsell_essentials_12_21_23"
    }
}
