/*
 * Runs the account screens end to end through the app harness. It covers personal information
 * recovering from a forced server failure, the account deletion request leading to chat, and the
 * invite-friends share. Each test first signs in the seeded account and opens the menu.
 */
package com.rennolin.capsule

import android.content.Intent
import com.rennolin.capsule.stub.server.StubServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * The account hub and the personal info with the family list; asking to delete the account opens
 * chat with the deletion message; inviting friends shares a link that Branch's stand-in made for
 * the account.
 */
class AccountTest : AppTest() {
    @Test
    fun personalInfoShowsTheAccountAndItsFamilyAfterAFailedLoadIsRetried() {
        openAccount()
        // Set only once the account screen is open, so the sign-in and home loads before it run
        // normally. The property names the request path that the server fails.
        System.setProperty(StubServer.FAIL_SETTING, "api/accounts")
        click(activity.getString(R.string.personal_information))
        // The server's message shows in place of err_loading_account_information, with Retry.
        waitForText("The stand-in was set to fail /api/accounts.")

        // Cleared before Retry so the reload succeeds; stopApp clears it as well if the test fails
        // earlier.
        System.clearProperty(StubServer.FAIL_SETTING)
        click(activity.getString(R.string.retry))
        waitForText("Leo Lopez")
        waitForText("Maria Lopez")
        waitForText("maria@example.com")
    }

    @Test
    fun deleteAccountOpensChatWithTheDeletionMessage() {
        openAccount()
        click(activity.getString(R.string.settings_and_privacy))
        click(activity.getString(R.string.delete_account))
        waitForText(activity.getString(R.string.delete_account_title))
        // The same label is tapped twice: first the settings row, then the button on the deletion
        // screen whose title was just awaited.
        click(activity.getString(R.string.delete_account))
        waitFor("the chat tab") { "ChatFragment" in screens() }
        waitForText(activity.getString(R.string.delete_account_chat_message))
    }

    @Test
    fun inviteLinkIsMadeForTheAccountAndShared() {
        openMenu()
        click(R.id.invite_friends)
        waitForText(activity.getString(R.string.invite_friends_title))
        click(activity.getString(R.string.invite_friends_cta))
        // The share is started as a chooser intent whose EXTRA_INTENT holds the ACTION_SEND
        // carrying the message and link.
        waitFor("the share sheet") { shadowOf(activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The expected link is built from the server's own base URL, switched to https, with the
        // account id appended, so it does not depend on the port the server started on.
        val link = StubServer.url.replaceFirst("http:", "https:") + "/branch/l/sharing/acc-1001"
        assertEquals(activity.getString(R.string.share_refer_message) + " " + link, share.getStringExtra(Intent.EXTRA_TEXT))
    }

    private fun openAccount() {
        openMenu()
        click(R.id.account)
        waitForText(activity.getString(R.string.personal_information))
    }
}
