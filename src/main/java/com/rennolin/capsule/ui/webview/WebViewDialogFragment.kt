/*
 * Shows web pages in a bottom sheet dialog that runs its own nested navigation graph, started with
 * the arguments the dialog itself received. WebViewFragment, inside the nested NavHostFragment,
 * writes its vertical scroll offset into currentWebViewScrollY. The sheet callback reads that
 * value to decide whether a drag may move the sheet. Back navigation first goes to that fragment's
 * page history and reaches the dialog's own navigateUp only when the page cannot go back.
 */
package com.rennolin.capsule.ui.webview

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.core.CapsuleBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class WebViewDialogFragment : CapsuleBottomSheetDialogFragment() {
    /**
     * Last vertical scroll offset written by WebViewFragment. A value of 0 means the page is at
     * its top, so the sheet may be dragged.
     */
    var currentWebViewScrollY: Int = 0

    private val initialArgs by navArgs<WebViewDialogFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(navController) {
            val graph = navInflater.inflate(R.navigation.web_view_nav_graph)
            setGraph(graph, initialArgs.toBundle())
        }
    }

    override fun getTitleForDestination(destination: NavDestination) = initialArgs.title

    override fun setupBottomSheetDialog(bottomSheetDialog: BottomSheetDialog) {
        super.setupBottomSheetDialog(bottomSheetDialog)

        val view = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        val behavior = BottomSheetBehavior.from(view)

        val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // not implemented
            }

            // A drag that starts while the offset is above 0, for example 120, snaps the state
            // back to expanded. A sheet swiped all the way to hidden closes the dialog.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Keep the sheet expanded while the web content is scrolled down
                if (newState == BottomSheetBehavior.STATE_DRAGGING && currentWebViewScrollY > 0) {
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss()
                }
            }
        }

        behavior.addBottomSheetCallback(bottomSheetCallback)
    }

    override fun navigateUp() {
        // Walks from the dialog to the NavHostFragment and then to its first child. If either
        // fragment is missing or is of another type, the result is false.
        val didHandleBackPress = childFragmentManager.fragments
            .firstOrNull().let { it as? NavHostFragment }?.childFragmentManager?.fragments
            ?.firstOrNull().let { it as? WebViewFragment }?.didHandleBackPress() == true

        if (!didHandleBackPress) {
            super.navigateUp()
        }
    }
}
