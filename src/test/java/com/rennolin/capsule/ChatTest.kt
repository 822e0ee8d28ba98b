package com.rennolin.capsule

import android.content.Intent
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.module.core.models.chat.ConnectionState
import com.rennolin.capsule.stub.server.StubServer
import com.rennolin.capsule.ui.chat.ChatFragment
import com.rennolin.capsule.ui.chat.ChatViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/** The chat tab and its SLA bubble, against the stand-in's history and websocket. */
class ChatTest : AppTest() {
    @Test
    fun historyLoadsAndASentMessageGetsItsReplyWithTheCardNumberMasked() {
        openMariasHome()
        waitFor("the chat tab's unread badge") { BADGE in texts() }

        openChat()
        waitForShown("the history") { it.startsWith("Hi Maria, your Albuterol transfer") }
        waitFor("the badge to clear once read") { BADGE !in texts() }
        waitForConnection()

        send("My card is 4242 4242 4242 4242")
        waitForShown("the pharmacy's reply") { it.startsWith(REPLY) }
        val sent = texts().single { it.startsWith("My card is") }
        assertEquals("the number masked but its last four digits", "4242", sent.filter(Char::isDigit))
        assertFalse(activity.getString(R.string.not_delivered) in texts())
    }

    /** A photo in the history is shown from the address that the stand-in's download endpoint gives. */
    @Test
    fun photoInTheHistoryIsDownloadedAndShown() {
        // The photo's spinner is an endless animation. By default Robolectric moves the clock itself for
        // each frame asked for, so the main looper would never idle; paused, frames come as the clock moves on.
        ShadowChoreographer.setPaused(true)
        launchSignedIn("sam@example.com")
        waitForScreen("HealthProfileVerifyMedsMainFragment")
        pressBack()
        openChat()
        waitForShown("the pharmacist's message") { it == "Here is the label of your Levothyroxine tablets." }
        waitFor("the photo loaded") {
            described(activity.getString(R.string.attachment_image_content_description)) != null &&
                nodes().none { SemanticsProperties.ProgressBarRangeInfo in it.config }
        }
        assertFalse(activity.getString(R.string.image_failed_to_load) in texts())
    }

    @Test
    fun blankMessageOffersNoSend() {
        openMariasHome()
        openChat()
        type("   ")
        assertNull(sendButton())
    }

    @Test
    fun messageThatFailsOffersRetry() {
        System.setProperty(StubServer.FAIL_SETTING, "api/chat/auth_ticket")
        openMariasHome()
        openChat()
        send("Hello")
        waitForShown("the not-delivered label") { it == activity.getString(R.string.not_delivered) }
        click("Hello")
        waitForText(activity.getString(R.string.try_again))
    }

    @Test
    fun linksPhonesAndEmailsOpenTheirTargets() {
        openMariasHome()
        openChat()
        waitForConnection()
        listOf(
            "2125550182" to Intent.ACTION_DIAL,
            "https://example.com/help" to Intent.ACTION_VIEW,
            "care@example.com" to Intent.ACTION_SENDTO,
        ).forEachIndexed { i, (link, action) ->
            send(link)
            // The list moves when the reply comes in, so the tap waits for it.
            waitForShown("the reply to $link") { texts().count { it.startsWith(REPLY) } == i + 1 }
            tap(link)
            val started = mutableListOf<Intent>()
            waitFor("$action for $link") {
                shadowOf(activity).nextStartedActivity?.let { started += it.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java) ?: it }
                started.any { it.action == action && link.removePrefix("https://") in it.dataString.orEmpty() }
            }
        }
    }

    @Test
    fun slaBubbleShowsItsTitle() {
        openMariasHome()
        openChat()
        waitForShown("the SLA bubble") { it.startsWith("We usually reply within an hour.") }
    }

    /** Native graphics, so the chat's ImageDecoder decodes the picked file as a device does. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun photoPickedFromTheGalleryIsUploadedAndShownInTheThread() {
        openMariasHome()
        openChat()
        described(activity.getString(R.string.add_attachment))!!.config[SemanticsActions.OnClick].action!!.invoke()
        pickFromGallery()
        waitFor("the picked photo in the input") { layOut(); described(activity.getString(R.string.remove_attachment)) != null }
        checkNotNull(sendButton()) { "No Send shown for the photo" }.config[SemanticsActions.OnClick].action!!.invoke()
        // The stand-in answers a message only once its attachment's path arrives over the websocket.
        waitForShown("the reply to the photo") { it.endsWith("we received your photo. A pharmacist will review it shortly.") }
        assertFalse(activity.getString(R.string.not_delivered) in texts())
        layOut()
        checkNotNull(described(activity.getString(R.string.attachment_image_content_description))) { "No photo in the thread" }
    }

    /** The tappable element around the element described [description], if shown. */
    private fun described(description: String): SemanticsNode? = nodes()
        .firstOrNull { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        ?.let { node -> generateSequence(node) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config } ?: node }


    private fun openChat() {
        click(activity.getString(R.string.chat))
        waitForScreen("MainFragment", "ChatFragment")
        waitForText(activity.getString(R.string.chat_input_placeholder))
    }

    /**
     * Waits for the chat's socket, then for the history that the chat fetches again once connected: that
     * answer replaces the list, so a message sent before it came would leave the screen.
     */
    private fun waitForConnection() {
        fun fragments(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
        val chat = fragments(activity.supportFragmentManager).filterIsInstance<ChatFragment>().single()
        val viewModel = chat.javaClass.getDeclaredField("viewModel\$delegate").apply { isAccessible = true }.get(chat) as Lazy<*>
        waitFor("the chat's connection") { (viewModel.value as ChatViewModel).viewState.value.connectionState == ConnectionState.Connected }
        pause()
    }

    private fun send(message: String) {
        type(message)
        val send = checkNotNull(sendButton()) { "No Send shown for \"$message\"" }
        send.config[SemanticsActions.OnClick].action!!.invoke()
        pause(STEP_MILLIS)
    }

    /**
     * Waits for a shown text matching [match]. Compose lays out a changed list only when its view
     * is drawn, which the host doesn't do, so each step lays the chat out as a frame would.
     */
    private fun waitForShown(what: String, match: (String) -> Boolean) = waitFor(what) {
        layOut()
        texts().any(match)
    }

    /**
     * Taps the start of the text [text] with a finger, as links in a message take no semantic click
     * (the host measures a character 1px wide, so its middle may fall past the last character).
     */
    private fun tap(text: String) {
        fun shown() = nodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        waitFor("text \"$text\"") { shown() != null }
        val node = shown()!!
        val center = node.boundsInWindow.let { it.centerLeft.copy(x = it.left + 2) }
        val down = SystemClock.uptimeMillis()
        val finger = arrayOf(MotionEvent.PointerProperties().apply { id = 0; toolType = MotionEvent.TOOL_TYPE_FINGER })
        val at = arrayOf(MotionEvent.PointerCoords().apply { x = center.x; y = center.y; pressure = 1f; size = 1f })
        listOf(MotionEvent.ACTION_DOWN to down, MotionEvent.ACTION_UP to down + 50).forEach { (action, time) ->
            activity.window.decorView.dispatchTouchEvent(
                MotionEvent.obtain(down, time, action, 1, finger, at, 0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0),
            )
            pause(STEP_MILLIS)
        }
    }

    /** The tappable element around the icon described "Send", if shown. */
    private fun sendButton(): SemanticsNode? {
        val send = activity.getString(R.string.send)
        return nodes()
            .firstOrNull { send in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
            ?.let { node -> generateSequence(node) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config } }
    }

    private companion object {
        /** The chat tab's badge shows a blank count. */
        const val BADGE = " "
        const val REPLY = "Thanks Maria, a pharmacist"
    }
}
