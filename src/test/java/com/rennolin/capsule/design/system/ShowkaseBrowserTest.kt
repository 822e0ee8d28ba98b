/*
 * Launches Showkase's browser activity under Robolectric and checks that a registered component is
 * listed and its preview draws. The empty compose rule has no content of its own and attaches to
 * the activity that ActivityScenario starts. Because of this, the lookups only work inside the use
 * block, which closes the scenario at the end.
 */
package com.rennolin.capsule.design.system

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.airbnb.android.showkase.models.Showkase
import com.airbnb.android.showkase.ui.ShowkaseBrowserActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShowkaseBrowserTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun browserListsTheRegisteredComponentsAndShowsOne() {
        val context = ApplicationProvider.getApplicationContext<Context>()

        ActivityScenario.launch<ShowkaseBrowserActivity>(Showkase.getBrowserIntent(context)).use {
            // substring = true matches any text that contains the group name; clicking it opens
            // that group's list of components.
            composeRule.onNodeWithText("Default Group", substring = true).performClick()
            // The group lists each registered component by name, drawn by its preview.
            composeRule.onNodeWithText("CapsuleCenteredTopBarLogoPreview").assertExists()
            // onAllNodesWithText with onFirst passes even when several nodes show this title.
            // onNodeWithText would fail if more than one node matched.
            composeRule.onAllNodesWithText("CENTERED TITLE").onFirst().assertExists()
        }
    }
}
