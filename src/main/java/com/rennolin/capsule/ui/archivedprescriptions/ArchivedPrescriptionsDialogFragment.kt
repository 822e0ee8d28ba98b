/*
 * Shows archived prescriptions in a bottom sheet by inflating their own navigation graph and
 * passing the sheet's arguments to that graph's start destination.
 */
package com.rennolin.capsule.ui.archivedprescriptions

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.core.CapsuleBottomSheetDialogFragment

/**
 * Dialog Fragment hosting the archived prescriptions navigation graph.
 */
class ArchivedPrescriptionsDialogFragment : CapsuleBottomSheetDialogFragment() {

  private val initialArgs: ArchivedPrescriptionsDialogFragmentArgs by navArgs()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val graph = navController.navInflater.inflate(R.navigation.archived_prescriptions_nav_graph)
    // The args bundle goes in with the graph, so the start destination receives the same
    // archivedPrescriptions key this sheet was opened with.
    navController.setGraph(graph, initialArgs.toBundle())
  }
}
