/*
 * Shows the doctor search step of the medication transfer as a Compose screen and turns the view
 * model's navigation events into navigation calls. The view model is built from the transfer state
 * in the navigation arguments, and directions are collected only while the view is at least
 * started.
 */
package com.rennolin.capsule.ui.transfermedication.doctor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.ui.transfermedication.doctor.content.DoctorSearchContent
import com.rennolin.capsule.ui.transfermedication.pharmacy.utils.TransferFormOrigin
import com.rennolin.capsule.ui.utils.navigateSafe
import com.module.analytic.analytics.AnalyticsTracker
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class DoctorSearchFragment : Fragment() {

    private val args: DoctorSearchFragmentArgs by navArgs()

    internal val viewModel: DoctorSearchViewModel by viewModel {
        // Koin passes the transfer state from the navigation arguments into the view model's
        // constructor, so the arguments must be present when the view model is first accessed.
        parametersOf(args.medicationTransferState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                CapsuleTheme {
                    DoctorSearchContent(
                        viewModel = viewModel,
                        analyticsTracker = getKoinScope().get<AnalyticsTracker>(),
                        origin = TransferFormOrigin.LOGGED_IN_USER,
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each value received through this flow is removed from the channel, so an event is
        // navigated once; values not yet received wait in the channel until collection restarts.
        val navigationFlow = viewModel.navigation.receiveAsFlow()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                navigationFlow.collect { directions ->
                    findNavController().navigateSafe(directions)
                }
            }
        }
    }
}
