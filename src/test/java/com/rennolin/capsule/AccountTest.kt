package com.rennolin.capsule

import com.rennolin.capsule.stub.server.StubServer
import org.junit.Test

/**
 * S2, S3: the account hub and the personal info with the family list; S7: asking to delete the
 * account opens chat with the deletion message; S8: inviting friends through Branch, which has no
 * server here.
 */
class AccountTest : AppTest() {
    @Test
    fun personalInfoShowsTheAccountAndItsFamilyAfterAFailedLoadIsRetried() {
        openAccount()
        System.setProperty(StubServer.FAIL_SETTING, "api/accounts")
        click(activity.getString(R.string.personal_information))
        // The server's message shows in place of err_loading_account_information, with Retry.
        waitForText("The stand-in was set to fail /api/accounts.")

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
        click(activity.getString(R.string.delete_account))
        waitFor("the chat tab") { "ChatFragment" in screens() }
        waitForText(activity.getString(R.string.delete_account_chat_message))
    }

    @Test
    fun inviteLinkWithNoBranchServerShowsTheFailure() {
        openMenu()
        click(R.id.invite_friends)
        waitForText(activity.getString(R.string.invite_friends_title))
        click(activity.getString(R.string.invite_friends_cta))
        waitForText(activity.getString(R.string.err_default_message))
    }

    private fun openAccount() {
        openMenu()
        click(R.id.account)
        waitForText(activity.getString(R.string.personal_information))
    }
}
