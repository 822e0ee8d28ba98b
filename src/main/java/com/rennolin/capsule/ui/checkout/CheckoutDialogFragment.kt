package com.rennolin.capsule.ui.checkout

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.core.CapsuleBottomSheetDialogFragment

/**
 * Non-draggable bottom sheet dialog that hosts the checkout navigation graph,
 * started with the fragment's own navigation arguments.
 */
class CheckoutDialogFragment : CapsuleBottomSheetDialogFragment() {

    private val initialArgs: CheckoutDialogFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The graph is set in code so arguments can go with it.
        val graph = navController.navInflater.inflate(R.navigation.checkout_nav_graph)

        // Passes this dialog's own navigation arguments to the graph's start destination, so the
        // first checkout screen receives them.
        navController.setGraph(
            graph,
            initialArgs.toBundle()
        )
    }

    override fun isDraggable(): Boolean {
        return false
    }
}
