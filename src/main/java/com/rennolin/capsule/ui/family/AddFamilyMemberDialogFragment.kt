/*
 * Bottom-sheet host for the add-family-member flow. Once its view exists, it inflates the flow's
 * navigation graph and installs it, handing its own arguments to the graph's start destination.
 */
package com.rennolin.capsule.ui.family

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.addressverification.AddressVerificationFragmentArgs
import com.rennolin.capsule.ui.core.CapsuleBottomSheetDialogFragment

class AddFamilyMemberDialogFragment : CapsuleBottomSheetDialogFragment() {
    val args: AddressVerificationFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val navInflater = navController.navInflater
        val graph = navInflater.inflate(R.navigation.add_family_member_nav_graph)

        // Passes on the Bundle that opened this dialog, null included, as the start destination's
        // arguments.
        navController.setGraph(graph, arguments)
    }
}
