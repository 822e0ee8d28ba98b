/*
 * Shows the selector screen as Compose content inside a fragment. The fragment also forwards
 * navigation events from its view model to the nav controller. The view model is created with the
 * transfer state from the navigation arguments, and both the content and the event subscription
 * share it.
 */
package com.rennolin.capsule.ui.transfermedication.pharmacydoctorselector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.ui.transfermedication.pharmacydoctorselector.content.PharmacyDoctorSelectorContent
import com.rennolin.capsule.ui.utils.navigateSafe

import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PharmacyDoctorSelectorFragment : Fragment() {

    private val args: PharmacyDoctorSelectorFragmentArgs by navArgs()
    /**
     * The view model is lazy and scoped to the fragment, so the nav argument is read only when it
     * is first created.
     */
    private val viewModel by viewModel<PharmacyDoctorSelectorViewModel> {
        parametersOf(args.medicationTransferState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            CapsuleTheme {
                PharmacyDoctorSelectorContent(viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeToViewModel()
    }

    private fun subscribeToViewModel() {
        // receiveAsFlow hands each event to a single collector once, so a restarted collection
        // does not replay events already handled.
        val navigation = viewModel.navigation.receiveAsFlow()
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts when it is
            // started again, so no navigation is attempted on a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                navigation.collect {
                    navigateSafe(findNavController(), it)
                }
            }
        }
    }

}
