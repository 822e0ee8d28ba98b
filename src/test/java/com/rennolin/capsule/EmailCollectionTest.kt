/*
 * Runs onboarding from a served ZIP through the email screen. A free email leads to the transfer
 * question, whose Yes and No go to different screens. A taken email shows an error with a sign-in
 * link, which is tapped at its pixel position. The whole class uses native graphics so text layout
 * gives real glyph boxes for that tap.
 */
package com.rennolin.capsule

import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.GraphicsMode

/** In a served ZIP the user gives an email, then says whether to transfer prescriptions. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EmailCollectionTest : AppTest() {
    private val continueText get() = activity.getString(R.string.continue_button)

    @Test
    fun availableEmailContinuesAndEachTransferAnswerLeadsOn() {
        openOnboarding("10001")
        type("new.patient@example.com")
        click(continueText)
        waitForScreen("TransferIntentFragment")
        waitForText(activity.getString(R.string.transfer_intent_title))

        // Yes opens the pharmacy transfer path; back returns so No can be tried on the same
        // screen.
        click(activity.getString(R.string.yes))
        waitForScreen("TransferFromPharmacyIntentFragment")
        pressBack()
        waitForScreen("TransferIntentFragment")

        click(activity.getString(R.string.no))
        waitForScreen("CreateAccountFragment")
    }

    @Test
    fun existingEmailShowsTheSignInLink() {
        openOnboarding("10001")
        type("maria@example.com")
        click(continueText)
        waitForText(activity.getString(R.string.err_email_exists))
        assertEquals("EmailCollectionFragment", screens().first())

        // The link is a run inside the error text, so it is tapped at its position in that text.
        tapLink(activity.getString(R.string.err_email_exists), activity.getString(R.string.err_email_exists_sign_in_link))
        waitForScreen("LoginFragment")
    }

    /**
     * Taps the words [link] inside the shown text [text] where a finger would, since the link reads
     * the tapped offset (text needs real glyph widths for that: hence the native graphics).
     */
    private fun tapLink(text: String, link: String) {
        pause()
        // Each Compose root is laid out before it is searched so its semantics match what is
        // shown; the first root holding the text is used.
        val root = activity.window.decorView.composeRoots().first { root ->
            root.measureAndLayoutForTest()
            root.semanticsOwner.unmergedRootSemanticsNode.shown(text) != null
        }
        // The unmerged tree keeps the text node itself, which carries the layout action.
        val node = root.semanticsOwner.unmergedRootSemanticsNode.shown(text)!!
        val layouts = mutableListOf<TextLayoutResult>()
        // The action fills the list with the text's layout, whose glyph boxes are in the node's
        // own coordinates.
        node.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
        // The middle character of the link: if the link starts at offset 20 and is 7 long, the
        // center of character 23's box, shifted by the node's position in the root.
        val at = node.positionInRoot + layouts.single().getBoundingBox(text.indexOf(link) + link.length / 2).center
        val finger = arrayOf(MotionEvent.PointerProperties().apply { toolType = MotionEvent.TOOL_TYPE_FINGER })
        val down = SystemClock.uptimeMillis()
        // Down, then up 50 ms later at the same point, both sent to the root view and recycled
        // after dispatch.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEachIndexed { i, action ->
            val coords = arrayOf(MotionEvent.PointerCoords().apply { x = at.x; y = at.y })
            MotionEvent.obtain(down, down + i * 50L, action, 1, finger, coords, 0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0)
                .also { (root as View).dispatchTouchEvent(it) }.recycle()
        }
        // Gives the tap's navigation time to run.
        pause(STEP_MILLIS)
    }

    /**
     * Depth-first search for an exact text match, checking the node itself before its children.
     */
    private fun SemanticsNode.shown(text: String): SemanticsNode? =
        if (config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }) this
        else children.firstNotNullOfOrNull { it.shown(text) }

    @Test
    fun invalidEmailShowsItsError() {
        openOnboarding("10001")
        type("new.patient@")
        click(continueText)
        waitForText(activity.getString(R.string.input_err_invalid_email))
        assertEquals("EmailCollectionFragment", screens().first())
    }
}
