/*
 * Robolectric tests of the account's insurance list and of adding a card from the camera capture
 * screen. Robolectric gives CameraX no camera, so three shadows stand in for the camera provider,
 * the controller and its lifecycle subclass. The provider's future fails, and the controller sets
 * nothing up and hands any capture callback a small blank Picture at once. Compose helpers find a
 * row by its text, drag it with synthetic touch events to reveal its delete icon, and tap nodes by
 * test tag. Each test first opens the account screen from the menu, and the capture tests answer
 * the camera permission request themselves.
 */
package com.rennolin.capsule

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.ViewPort
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.CameraController
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.internal.ScreenFlashUiInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import com.rennolin.capsule.stub.server.StubServer
import java.util.concurrent.Executor
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.Shadows.shadowOf

/** The account's insurance cards, listed, removed or failing to load, and a card added from the camera. */
@Config(
    shadows = [InsuranceTest.CameraProvider::class, InsuranceTest.Camera::class, InsuranceTest.LifecycleCamera::class],
    instrumentedPackages = ["androidx.camera.view", "androidx.camera.lifecycle"],
)
/**
 * The Config above applies the camera shadows and instruments the CameraX view and lifecycle
 * packages, so that their classes can be shadowed.
 */
class InsuranceTest : AppTest() {
    private fun openInsuranceList() {
        openMenu()
        click(R.id.account)
        waitForScreen("MainFragment", "MenuBottomSheetFragment", "YourAccountFragment")
    }

    @Test
    fun cardOnFileIsListedWithItsMemberIdAndRemoved() {
        openInsuranceList()
        click(activity.getString(R.string.insurance))
        waitForScreen("MainFragment", "MenuBottomSheetFragment", "InsuranceListFragment")
        waitForText("Empire Plan PPO")
        waitForText(activity.getString(R.string.insurance_id, "XJH448812001"))

        // A swipe left reveals the card's delete button.
        val resting = rowLeft("Empire Plan PPO")
        drag("Empire Plan PPO", -300f)
        // The row must move more than 100 pixels left of where it rested. With a 300-pixel drag, a
        // row resting at 0 must end below -100.
        waitFor("the delete button revealed") { rowLeft("Empire Plan PPO") < resting - 100 }
        // The delete icon's tag carries the card's id, so it targets this one card.
        tapTagged("delete Icon ins-7001")
        waitForText(activity.getString(R.string.confirm_delete_insurance))
        click(activity.getString(R.string.delete))
        waitForText(activity.getString(R.string.add_insurance))
        assert("Empire Plan PPO" !in texts())
        click(activity.getString(R.string.add_insurance))
        waitForScreen("MainFragment", "MenuBottomSheetFragment", "CaptureInsuranceFragment")
    }

    @Test
    fun failedLoadShowsItsError() {
        // Set before the list opens, so that its load meets the failing path and the error is
        // shown.
        System.setProperty(StubServer.FAIL_SETTING, "api/v2/insurance")
        openInsuranceList()
        click(activity.getString(R.string.insurance))
        waitForText(activity.getString(R.string.err_fetching_insurance_list))
    }

    @Test
    fun addingACardAsksForTheCameraAndADenialShowsItsAlert() {
        openInsuranceList()
        click(activity.getString(R.string.insurance))
        waitForText("Empire Plan PPO")
        click(activity.getString(R.string.add_another_insurance))
        waitForScreen("MainFragment", "MenuBottomSheetFragment", "CaptureInsuranceFragment")

        // Robolectric shows no permission dialog, so the test answers the request the capture
        // screen made with a denial.
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        waitForText(activity.getString(R.string.camera_permission_denied_message))
        click(activity.getString(R.string.got_it))
        waitForScreen("MainFragment", "MenuBottomSheetFragment", "YourAccountFragment")
    }

    @Test
    fun cardPhotographedFrontAndBackIsUploadedAndListedAsPending() {
        openInsuranceList()
        click(activity.getString(R.string.insurance))
        waitForText("Empire Plan PPO")
        click(activity.getString(R.string.add_another_insurance))
        waitForScreen("MainFragment", "MenuBottomSheetFragment", "CaptureInsuranceFragment")
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        // The account's primary patient is chosen for the card once the patients have loaded.
        waitFor("the patients loaded") { runCatching { view(R.id.progress) }.isFailure }

        waitForText(activity.getString(R.string.insurance_capture_front_prompt))
        // Each shutter press reaches the shadowed takePicture, which returns a Picture straight
        // away.
        click(R.id.shutter)
        waitForText(activity.getString(R.string.next))
        click(R.id.next)
        waitForText(activity.getString(R.string.insurance_capture_back_prompt))
        click(R.id.shutter)
        waitForText(activity.getString(R.string.continue_button))
        // This second Next, now labelled continue, submits the front and back shots.
        click(R.id.next)

        waitForText(activity.getString(R.string.insurance_submitted_title))
        click(activity.getString(R.string.done))
        waitForScreen("MainFragment", "MenuBottomSheetFragment", "YourAccountFragment")
        click(activity.getString(R.string.insurance))
        waitForText(activity.getString(R.string.pending_insurance_label))
    }

    /**
     * The device's camera. Robolectric has none for CameraX, so the controller starts no camera and a
     * shot hands back a small picture at once, as the camera does once the shutter is pressed.
     */
    @Implements(CameraController::class)
    open class Camera {
        /**
         * Replaces the constructor, so the controller never touches the camera provider future.
         */
        @Implementation
        protected fun __constructor__(context: Context, provider: ListenableFuture<*>) = Unit

        /**
         * Runs the success callback on the given executor with a new Picture, as a finished
         * capture would.
         */
        @Implementation
        protected fun takePicture(executor: Executor, callback: ImageCapture.OnImageCapturedCallback) =
            executor.execute { callback.onCaptureSuccess(Picture()) }

        /**
         * The preview surface, transform and screen-flash calls do nothing, since there is no
         * surface or camera to drive.
         */
        @Implementation
        protected fun attachPreviewSurface(provider: Preview.SurfaceProvider, viewPort: ViewPort) = Unit

        @Implementation
        protected fun clearPreviewSurface() = Unit

        @Implementation
        protected fun updatePreviewViewTransform(matrix: Matrix?) = Unit

        @Implementation
        protected fun setScreenFlashUiInfo(info: ScreenFlashUiInfo) = Unit
    }

    /**
     * Extends Camera to match the controller's class hierarchy, so the lifecycle controller also
     * gets the constructor and capture shadows; binding and unbinding do nothing.
     */
    @Implements(LifecycleCameraController::class)
    class LifecycleCamera : Camera() {
        @Implementation
        protected fun bindToLifecycle(owner: LifecycleOwner) = Unit

        @Implementation
        protected fun unbind() = Unit
    }

    /** CameraX's camera service, which finds no camera here. */
    @Implements(ProcessCameraProvider::class)
    class CameraProvider {
        companion object {
            /**
             * The static getInstance returns an already failed future, so the app gets no camera
             * provider.
             */
            @JvmStatic
            @Implementation
            fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> =
                Futures.immediateFailedFuture(IllegalStateException("no camera"))
        }
    }

    /** A picture of the card as the camera hands it over. */
    private class Picture : ImageProxy {
        /**
         * The crop starts as the full 86 by 54 frame, and setCropRect(null) resets it to that
         * frame.
         */
        private var crop = Rect(0, 0, WIDTH, HEIGHT)
        /**
         * A blank ARGB bitmap of the fixed size is built on each call.
         */
        override fun toBitmap(): Bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888)
        override fun close() = Unit
        override fun getCropRect() = crop
        override fun setCropRect(rect: Rect?) { crop = rect ?: Rect(0, 0, WIDTH, HEIGHT) }
        override fun getFormat() = android.graphics.ImageFormat.JPEG
        override fun getHeight() = HEIGHT
        override fun getWidth() = WIDTH
        /**
         * The picture has no planes, and reading its image info throws, so only toBitmap, the size
         * and the crop describe it.
         */
        override fun getPlanes(): Array<ImageProxy.PlaneProxy> = emptyArray()
        override fun getImageInfo() = throw UnsupportedOperationException()
        override fun getImage() = null

        companion object {
            const val WIDTH = 86
            const val HEIGHT = 54
        }
    }

    /** Taps the Compose element tagged [tag] (or its nearest tappable parent) in any window. */
    private fun tapTagged(tag: String) {
        // Pausing first lets pending composition settle before the tree is searched.
        pause()
        // first throws when no node carries the tag, which fails the test.
        val node = nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        pause(STEP_MILLIS)
    }

    /**
     * Where the row showing [text] starts, on the left. The window isn't drawn under Robolectric, so Compose
     * places a moved row only when asked to lay out.
     */
    private fun rowLeft(text: String): Float {
        // Finds the first Compose root with a node whose text list holds exactly this text;
        // firstNotNullOf throws if no root has one.
        val (root, node) = composeRoots().firstNotNullOf { root ->
            nodes(listOf(root)).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
                ?.let { root to it }
        }
        (root as View).requestLayout()
        // The bounds come from the last layout pass, and the layout requested above only takes
        // effect later. So the waitFor that calls this sees the move on a later try.
        return node.boundsInRoot.left
    }

    /** Drags the row showing [text] sideways by [dx] pixels, as a finger does. */
    private fun drag(text: String, dx: Float) {
        // Touch events go to the view of the root that holds the row, so that root is found first.
        val root = composeRoots().first { root ->
            nodes(listOf(root)).any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        }
        // The drag starts at the centre of the text node's bounds, in root coordinates.
        val at = nodes(listOf(root)).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }.boundsInRoot.center
        // Every event shares this down time, so they form one gesture.
        val down = SystemClock.uptimeMillis()
        // Each event carries the shared down time, the current uptime, the action, an x and the
        // row's vertical centre, with no meta state.
        fun send(action: Int, x: Float) =
            (root as View).dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, at.y, 0))
        pause()
        send(MotionEvent.ACTION_DOWN, at.x)
        // Sends ten moves a tenth of dx apart, each after a STEP_MILLIS pause, so the gesture is
        // read as a finger's swipe. With dx -300, x goes to at.x-30, at.x-60 and so on down to
        // at.x-300.
        for (step in 1..10) {
            pause(STEP_MILLIS)
            send(MotionEvent.ACTION_MOVE, at.x + dx * step / 10)
        }
        // Lifting at the full offset ends the gesture where the last move left it.
        send(MotionEvent.ACTION_UP, at.x + dx)
    }
}
