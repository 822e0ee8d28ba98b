/*
 * Shows a bottom sheet that loads the menu navigation graph into the inherited navController once
 * its view exists, then closes itself whenever the Koin-provided view model sends a dismiss event.
 */
package com.rennolin.capsule.ui.menu

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.core.CapsuleBottomSheetDialogFragment
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class MenuBottomSheetFragment : CapsuleBottomSheetDialogFragment() {
    val viewModel: MenuBottomSheetViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val navGraph = navController.navInflater.inflate(R.navigation.menu_graph)
        navController.graph = navGraph

        subscribeToViewModel()
    }

    private fun subscribeToViewModel() {
        // receiveAsFlow hands each channel event to a single collector; an event sent while
        // collection is paused waits in the channel until it resumes.
        val events = viewModel.dismissChannel.receiveAsFlow()
        // Using the view's lifecycle cancels collection when the view is destroyed.
        val owner = viewLifecycleOwner
        // Collect dismiss events only while the view is at least STARTED
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect { dismiss() }
            }
        }
    }
}
