package com.rennolin.capsule

import android.content.pm.PackageManager
import android.view.View
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.findNavController
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** I1/I2: the account's insurance cards, listed, removed, and a card added from the camera. */
class InsuranceTest : AppTest() {
    private fun openInsuranceList() {
        launchSignedIn("maria@example.com")
        // The health profile review opens over home on its own for this account: it is closed first.
        waitForScreen("HealthProfileVerifyMedsMainFragment")
        pressBack()
        waitForScreen("MainFragment", "HomeFragment")
        waitFor("home's tabs") { runCatching { view(R.id.container_nav_host) }.isSuccess }
        view(R.id.container_nav_host).findNavController().navigate(R.id.menuBottomSheetFragment)
        waitForScreen("MainFragment", "MenuBottomSheetFragment", "MenuFragment")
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

        tapTagged("delete Icon ins-7001")
        waitForText(activity.getString(R.string.confirm_delete_insurance))
        click(activity.getString(R.string.delete))
        waitForText(activity.getString(R.string.add_insurance))
        assert("Empire Plan PPO" !in texts())
    }

    @Test
    fun addingACardAsksForTheCameraAndADenialShowsItsAlert() {
        openInsuranceList()
        click(activity.getString(R.string.insurance))
        waitForText("Empire Plan PPO")
        click(activity.getString(R.string.add_another_insurance))
        waitForScreen("MainFragment", "MenuBottomSheetFragment", "CaptureInsuranceFragment")

        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        waitForText(activity.getString(R.string.camera_permission_denied_message))
        click(activity.getString(R.string.got_it))
        waitForScreen("MainFragment", "MenuBottomSheetFragment", "YourAccountFragment")
    }

    /** Taps the Compose element tagged [tag] (or its nearest tappable parent) in any window. */
    private fun tapTagged(tag: String) {
        pause()
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>
        val node = views.filterIsInstance<View>().filter { it.isAttachedToWindow && it.isShown }.flatMap { composeRoots(it) }
            .flatMap { it.semanticsOwner.unmergedRootSemanticsNode.subtree() }
            .first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        pause(STEP_MILLIS)
    }

    private fun composeRoots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun SemanticsNode.subtree(): List<SemanticsNode> = listOf(this) + children.flatMap { it.subtree() }
}
