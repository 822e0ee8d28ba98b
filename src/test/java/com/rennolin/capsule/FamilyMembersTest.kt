/*
 * Robolectric tests of the family-member flow, which starts from the side menu and passes through
 * a shared education screen. Answering No leads to the invite sheet, and the test checks the share
 * intent it starts. Answering Yes leads to the dependant form, which is saved only after its
 * validation errors are shown in turn.
 */
package com.rennolin.capsule

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The family education screen, the invite share sheet, and adding a dependant. */
class FamilyMembersTest : AppTest() {
    private fun string(id: Int) = activity.getString(id)

    /** Opens the side menu and taps "Add family member" to the education screen. */
    private fun openFamilyEducation() {
        openMenu()
        click(R.id.add_family_member)
        waitForScreen("MainFragment", "MenuBottomSheetFragment", "FamilyEducationFragment")
        // Waiting for the subtitle as well as the screen makes sure the content is drawn before a
        // test taps No or Yes.
        waitForText(string(R.string.family_member_sub_title_one))
    }

    @Test
    fun educationLeadsToTheShareSheetWithTheInviteText() {
        openFamilyEducation()
        click(string(R.string.no))
        waitForText(string(R.string.family_invite_title))
        val share = Intent(Intent.ACTION_SEND).setType("text/plain")
        val messages = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "org.example.messages"; name = "Share" } }
        // Registers one activity that resolves a plain-text ACTION_SEND, so the package manager
        // reports a share target for the invite.
        shadowOf(activity.packageManager).addResolveInfoForIntent(share, messages)

        click(string(R.string.invite))
        // nextStartedActivity takes the earliest intent the activity has started; it must be the
        // send intent, with the invite text as EXTRA_TEXT.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, started.action)
        assertEquals("https://exampleapp.example/", started.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun dependantIsCreatedAfterEachFormErrorAndLeadsToATransferForThem() {
        openFamilyEducation()
        click(string(R.string.yes))
        waitFor("the form") { "AddFamilyMemberFragment" in screens() }
        waitForText(string(R.string.add_family_member_header))

        // Saving the empty form must show one error for each required field: first name, last
        // name, birth date and birth sex.
        click(R.id.save_info)
        waitForText(string(R.string.err_first_name_required))
        waitForText(string(R.string.err_last_name_required))
        waitForText(string(R.string.err_birthdate_required))
        waitForText(string(R.string.input_err_empty_birth_sex))
        type(R.id.first_name_input, "Ana")
        type(R.id.last_name_input, "Lopez")
        // The app must refuse this bare digit string as a birth date, while the slashed date typed
        // next is accepted.
        type(R.id.birth_date_input, "02312015")
        click(R.id.female)
        click(R.id.save_info)
        waitForText(string(R.string.err_invalid_birthdate))
        type(R.id.birth_date_input, "03/14/2015")
        click(R.id.save_info)
        waitFor("the added screen") { "FamilyMemberAddedFragment" in screens() }
        // The added screen's header is formatted with the first and last names joined by a space.
        waitForText(activity.getString(R.string.family_member_added_header, "Ana Lopez"))

        click(R.id.transfer_rx)
        waitFor("the transfer for Ana") { "PharmacyDoctorSelectorFragment" in screens() }
    }
}
