/*
 * Shows TransferIntentContent, whose confirm and reject go to TransferIntentViewModel's methods
 * and whose back calls navigateUp. Koin builds the view model from the onboarding flow state in
 * the navigation arguments. onViewCreated collects the directions from its navigationChannel while
 * the view is at least STARTED and passes each one to navigateSafe.
 */
package com.rennolin.capsule.ui.onboarding.transferintent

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
import com.rennolin.capsule.ui.utils.navigateSafe
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Asks whether there are prescriptions to transfer: yes goes on to where they come from, no goes
 * straight to creating the account.
 */
class TransferIntentFragment : Fragment() {

    private val args: TransferIntentFragmentArgs by navArgs()

    /**
     * The flow state is the only parameter, so the view model starts from what the previous screen
     * passed on.
     */
    internal val viewModel: TransferIntentViewModel by viewModel {
        parametersOf(args.onboardingFlowState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            CapsuleTheme {
                TransferIntentContent(
                    onConfirm = viewModel::confirmInitTransfer,
                    onReject = viewModel::rejectTransfer,
                    onBack = { findNavController().navigateUp() },
                    step = null,
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flow is made once per view. repeatOnLifecycle stops collecting when the view falls
        // below STARTED and starts again on return, and a direction sent meanwhile is not received
        // until then.
        val navigationFlow = viewModel.navigationChannel.receiveAsFlow()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                navigationFlow.collect { findNavController().navigateSafe(it) }
            }
        }
    }
}
