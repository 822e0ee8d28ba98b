/*
 * Checks the side menu from a signed-in start. Each entry in the list is tapped and its screen is
 * awaited by fragment class name. Then the menu's own navigation is popped back to its list before
 * the next entry is tapped. Contact us is checked after the loop because it ends on the chat tab.
 * The second test walks from account through settings and legal to the privacy web view.
 * backToMenu relies on find, which searches the fragment managers recursively for the menu sheet,
 * and then on a walk down to the sheet's NavHostFragment.
 */
package com.rennolin.capsule

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.rennolin.capsule.ui.menu.MenuBottomSheetFragment
import org.junit.Test

/** The side menu's entries, and the legal documents behind the account hub. */
class MenuTest : AppTest() {
    @Test
    fun eachMenuEntryOpensItsScreen() {
        openMenu()
        listOf(
            R.id.orders to "OrderHistoryFragment",
            R.id.add_family_member to "FamilyEducationFragment",
            R.id.transfer_rx to "TransferMedicationDialogFragment",
            R.id.faq to "WebViewDialogFragment",
            R.id.show_your_doctor to "ShowYourDoctorFragment",
            R.id.view_addresses to "AddressSelectionFragment",
            R.id.view_archived_prescriptions to "ArchivedPrescriptionsDialogFragment",
            R.id.view_payment to "PaymentMethodSelectionDialogFragment",
            R.id.invite_friends to "InviteFriendsFragment",
        ).forEach { (entry, screen) ->
            waitFor("the menu's entries") { runCatching { view(entry) }.isSuccess }
            click(entry)
            waitFor("$screen from the menu") { screen in screens() }
            backToMenu()
        }
        // Contact us is tapped last and outside the loop: its screen is the chat tab, and no
        // backToMenu follows it.
        waitFor("the menu's entries") { runCatching { view(R.id.contact_us) }.isSuccess }
        click(R.id.contact_us)
        waitFor("the chat tab") { "ChatFragment" in screens() }
    }

    @Test
    fun legalDocumentsOpenInTheWebView() {
        openMenu()
        click(R.id.account)
        click(activity.getString(R.string.settings_and_privacy))
        click(activity.getString(R.string.legal))
        click(activity.getString(R.string.privacy))
        waitFor("the privacy web view") { "WebViewDialogFragment" in screens() }
    }

    /** Returns the menu's own navigation to its list, as backing out of the entry does. */
    private fun backToMenu() {
        val sheet = find(activity.supportFragmentManager) ?: throw AssertionError("No menu; screens ${screens()}")
        // Walks the sheet's nested fragments level by level. Each step maps a level to all of its
        // children's fragments, and ifEmpty ends the sequence at the first empty level. flatten
        // then searches every level for the first NavHostFragment.
        val host = generateSequence(sheet.childFragmentManager.fragments) { l -> l.flatMap { it.childFragmentManager.fragments }.ifEmpty { null } }
            .flatten().filterIsInstance<NavHostFragment>().first()
        // With inclusive set to false, menuFragment stays on the stack as the destination shown.
        host.navController.popBackStack(R.id.menuFragment, false)
        waitForScreen("MainFragment", "MenuBottomSheetFragment", "MenuFragment")
    }

    /**
     * Searches depth-first: a fragment that is the menu sheet is returned, otherwise the first
     * match among its children is. The result is null when no branch holds one.
     */
    private fun find(fragments: FragmentManager): Fragment? =
        fragments.fragments.firstNotNullOfOrNull { it as? MenuBottomSheetFragment ?: find(it.childFragmentManager) }
}
