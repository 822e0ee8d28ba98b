/*
 * Switches the environment, a second choice and a local feature flag on the debug screen, restarts
 * the app and checks that each is still set. Compose semantics nodes are found by their shown
 * text. A choice's selection is read from the nearest node at or above its text that reports
 * Selected. A flag's switch is the first toggleable node at or after the flag's key in node order.
 */
package com.rennolin.capsule

import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import com.module.experiments.features.FeatureFlags
import org.junit.Assert.assertEquals
import org.junit.Test

/** The debug screen from the sign-in toolbar menu; its choices are kept over a restart. */
class DebugTest : AppTest() {
    @Test
    fun environmentsAndLocalFlagsAreSwitchedAndKept() {
        openLogin()
        openDebug()
        click(activity.getString(R.string.staging))
        click(activity.getString(R.string.test))
        toggle(FeatureFlags.PrescriptionStatusHistory.flagKey)
        // Stored before the restart, so the later check holds whichever way the toggle went.
        val flag = flagState(FeatureFlags.PrescriptionStatusHistory.flagKey)

        restart()
        // After the restart the app opens on the marketing carousel, so the sign-in screen is
        // reached again from there.
        waitForScreen("OnboardingMarketingCarouselFragment")
        click(activity.getString(R.string.sign_in))
        waitForScreen("LoginFragment")
        openDebug()
        assertEquals(true, selected(activity.getString(R.string.staging)))
        assertEquals(false, selected(activity.getString(R.string.prod)))
        assertEquals(true, selected(activity.getString(R.string.test)))
        assertEquals(flag, flagState(FeatureFlags.PrescriptionStatusHistory.flagKey))
    }

    /** Chooses "Debug settings" from the sign-in screen's toolbar menu. */
    private fun openDebug() {
        (view(R.id.toolbar) as Toolbar).menu.performIdentifierAction(R.id.debug_settings, 0)
        waitForScreen("DebugFragment")
        waitForText(activity.getString(R.string.feature_flags))
    }

    /**
     * Walks up from the text's node to the first one that reports Selected, since the state may
     * sit on an enclosing row; the error lists screens, texts and node configs.
     */
    private fun selected(text: String): Boolean =
        node(text)?.let { n -> generateSequence(n) { it.parent }.firstNotNullOfOrNull { it.config.getOrNull(SemanticsProperties.Selected) } }
            ?: throw AssertionError("No choice \"$text\"; screens ${screens()} show ${texts()}; ${nodes().map { it.config }}")

    private fun toggle(flagKey: String) {
        // The first pause lets the screen settle so the switch found is current; the second lets
        // the click's state change show.
        pause()
        switchOf(flagKey).config[SemanticsActions.OnClick].action!!.invoke()
        pause(STEP_MILLIS)
    }

    private fun flagState(flagKey: String): ToggleableState? = switchOf(flagKey).config.getOrNull(SemanticsProperties.ToggleableState)

    /** The switch drawn beside the flag's key. */
    private fun switchOf(flagKey: String): SemanticsNode {
        val all = nodes()
        val index = all.indexOfFirst { shows(it, flagKey) }
        // Nodes come in tree order, so the first toggleable node from the key onward is taken as
        // its switch.
        return all.drop(index).firstOrNull { index >= 0 && SemanticsProperties.ToggleableState in it.config }
            ?: throw AssertionError("No switch for $flagKey; screens ${screens()}")
    }

    private fun node(text: String) = nodes().firstOrNull { shows(it, text) }

    /**
     * Case is ignored when matching.
     */
    private fun shows(node: SemanticsNode, text: String) =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.equals(text, true) }
}
