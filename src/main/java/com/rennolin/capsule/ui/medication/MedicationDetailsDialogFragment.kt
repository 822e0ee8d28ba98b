/*
 * Bottom-sheet dialog that inflates the medication details navigation graph into its own
 * controller and passes the dialog's arguments to the graph's start destination.
 */
package com.rennolin.capsule.ui.medication

import android.os.Bundle
import android.view.View
import androidx.navigation.NavDestination
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.core.CapsuleBottomSheetDialogFragment

class MedicationDetailsDialogFragment : CapsuleBottomSheetDialogFragment() {

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Create nav graph
        val inflater = navController.navInflater
        val graph = inflater.inflate(R.navigation.medication_details_nav_graph)
        // Set nav graph with args
        navController.setGraph(graph, this.arguments)

    }

    /**
     * Left empty, so destinations in this graph get no toolbar setup.
     */
    override fun setupToolbar(destination: NavDestination) {}
}
