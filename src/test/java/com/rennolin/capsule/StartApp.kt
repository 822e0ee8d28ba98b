/*
 * Starts StubServer, builds MainActivity and idles the main looper for a fixed WAIT_MILLIS,
 * however early the screen settles. It then prints the name of the nested primary navigation
 * fragment and every visible text, and draws the decor view into a PNG. texts walks the view tree
 * recursively, reading Compose roots through their semantics and TextViews directly. The server is
 * stopped in finally, so a failure still shuts it down.
 */
package com.rennolin.capsule

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.rennolin.capsule.stub.server.StubServer
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: starts the stand-in servers, then MainActivity as Robolectric runs it,
 * waits for the screen it reaches, prints that screen's texts and saves a screenshot of it
 * (target/start-screen.png, or -Dcapsule.start.screenshot=FILE). Not part of the test run (its name
 * doesn't end in Test); run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        StubServer.start()
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // A fixed loop of about 8 s: each round runs what is queued on the main looper, then
            // sleeps 50 ms so work on other threads can post back, giving about 160 rounds.
            val deadline = System.currentTimeMillis() + WAIT_MILLIS
            while (System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(STEP_MILLIS)
            }
            val root = activity.window.decorView
            // The name comes from two levels down: the activity's primary navigation fragment,
            // then the primary one in its child manager; "null" is printed if either is missing.
            println("== screen: " + activity.supportFragmentManager.primaryNavigationFragment
                ?.childFragmentManager?.primaryNavigationFragment?.javaClass?.simpleName)
            texts(root).forEach { println(it) }
            // The bitmap is sized from the laid-out decor view, so w411dp-h891dp at xhdpi (2x)
            // gives at most 822 x 1782 px; a zero width or height makes createBitmap throw.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File(System.getProperty("capsule.start.screenshot") ?: "target/start-screen.png")
            // parentFile is null for a bare file name, and then no directory is created.
            file.parentFile?.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("== screenshot: ${file.absolutePath}")
        } finally {
            StubServer.stop()
        }
    }

    private fun texts(view: View): List<String> = when {
        // A hidden or gone view drops its whole subtree.
        view.visibility != View.VISIBLE -> emptyList()
        // This case is checked before ViewGroup because Compose's root view is a ViewGroup too;
        // its texts come from the merged semantics nodes rather than from its child views.
        view is RootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        // Blank TextViews are skipped, but blank Compose texts are kept.
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private companion object {
        const val WAIT_MILLIS = 8_000L
        const val STEP_MILLIS = 50L
    }
}
