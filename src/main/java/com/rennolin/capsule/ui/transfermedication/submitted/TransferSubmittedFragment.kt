/*
 * Shows the transfer-submitted screen as Compose content, backed by a view model built from the
 * navigation argument. It turns the view model's two channels into navigation calls. The page-view
 * report and both collectors start in onViewCreated, and each collector runs only while the view
 * is at least STARTED. Navigate-up events go to the nav controller when a previous back stack
 * entry exists, and otherwise to a grandparent bottom sheet dialog fragment.
 */
package com.rennolin.capsule.ui.transfermedication.submitted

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
import com.rennolin.capsule.ui.core.CapsuleBottomSheetDialogFragment
import com.rennolin.capsule.ui.transfermedication.submitted.content.TransferSubmittedContent
import com.rennolin.capsule.ui.utils.navigateSafe
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class TransferSubmittedFragment : Fragment() {

    private val args: TransferSubmittedFragmentArgs by navArgs()
    /**
     * The transfer state from the navigation arguments is passed to Koin as the view model's
     * parameter, so args must be readable when viewModel is first accessed.
     */
    private val viewModel: TransferSubmittedViewModel by viewModel { parametersOf(args.medicationTransferState) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = ComposeView(requireContext()).apply {
        setContent {
            CapsuleTheme {
                TransferSubmittedContent(viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs on every view creation, so coming back to this fragment with a new view reports the
        // page view again.
        viewModel.transferCompletePageViewed()
        val navigationFlow = viewModel.navigation.receiveAsFlow()
        val navigationOwner = viewLifecycleOwner
        navigationOwner.lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarted on return. Because the flow
            // reads a channel, each event reaches only one collector.
            navigationOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                navigationFlow.collect {
                    findNavController().navigateSafe(it)
                }
            }
        }
        val navigateUpFlow = viewModel.navigateUpChannel.receiveAsFlow()
        val navigateUpOwner = viewLifecycleOwner
        navigateUpOwner.lifecycleScope.launch {
            navigateUpOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                navigateUpFlow.collect {
                    val navController = findNavController()
                    if (navController.previousBackStackEntry != null) {
                        navController.navigateUp()
                    } else {
                        // No back stack here: let the hosting bottom sheet handle navigating up
                        val container = parentFragment?.parentFragment
                        if (container is CapsuleBottomSheetDialogFragment) {
                            container.navigateUp()
                        }
                    }
                }
            }
        }
    }
}
