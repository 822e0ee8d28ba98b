/*
 * Shows the pharmacy search screen as Compose content inside a fragment, for a logged-in user's
 * medication transfer. The view model is built from the medication transfer state passed in the
 * navigation arguments. Navigation events that the view model sends are collected here and handed
 * to the navigation controller.
 */
package com.rennolin.capsule.ui.transfermedication.pharmacy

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
import com.rennolin.capsule.ui.transfermedication.pharmacy.content.PharmacySearchContent
import com.rennolin.capsule.ui.transfermedication.pharmacy.utils.TransferFormOrigin
import com.rennolin.capsule.ui.utils.navigateSafe
import com.module.analytic.analytics.AnalyticsTracker
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PharmacySearchFragment : Fragment() {
    private val args: PharmacySearchFragmentArgs by navArgs()
    /**
     * The transfer state from the navigation arguments is passed to the view model as a Koin
     * parameter when the view model is first accessed.
     */
    private val viewModel: PharmacySearchViewModel by viewModel {
        parametersOf(args.medicationTransferState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            CapsuleTheme {
                // The analytics tracker is resolved from the fragment's Koin scope, and the origin
                // is fixed as a logged-in user.
                PharmacySearchContent(
                    viewModel,
                    getKoinScope().get<AnalyticsTracker>(),
                    TransferFormOrigin.LOGGED_IN_USER
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each event received from the channel is consumed once, so restarting collection does not
        // replay navigations that were already handled.
        val navigationFlow = viewModel.navigation.receiveAsFlow()
        // Using the view's lifecycle cancels collection when the view is destroyed, even if the
        // fragment itself survives.
        val owner = viewLifecycleOwner
        // Collect navigation events only while the view is at least started
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                navigationFlow.collect {
                    findNavController().navigateSafe(it)
                }
            }
        }
    }
}
