/*
 * Puts the shared doctor search composable on screen for onboarding. onCreateView builds a
 * ComposeView and hands it an OnboardingDoctorSearchViewModel, created from the onboarding flow
 * state in the navigation arguments, with the origin marked as ONBOARDING. onViewCreated collects
 * the directions from the view model's navigation channel while the view is at least STARTED and
 * passes each one to navigateSafe.
 */
package com.rennolin.capsule.ui.onboarding.doctorsearch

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
import com.rennolin.capsule.ui.transfermedication.doctor.content.DoctorSearchContent
import com.rennolin.capsule.ui.transfermedication.pharmacy.utils.TransferFormOrigin
import com.rennolin.capsule.ui.utils.navigateSafe
import com.module.analytic.analytics.AnalyticsTracker
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Onboarding's doctor search: the same search screen as a signed-in transfer, carrying the
 * onboarding state on to the medication search.
 */
class OnboardingDoctorSearchFragment : Fragment() {

    private val args: OnboardingDoctorSearchFragmentArgs by navArgs()

    /**
     * The flow state from the arguments is the only Koin parameter, so the view model starts from
     * the state passed in by the previous screen.
     */
    internal val viewModel: OnboardingDoctorSearchViewModel by viewModel {
        parametersOf(args.onboardingFlowState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            CapsuleTheme {
                // The tracker is resolved from Koin inside the composition rather than kept in a
                // field.
                DoctorSearchContent(
                    viewModel = viewModel,
                    analyticsTracker = get<AnalyticsTracker>(),
                    origin = TransferFormOrigin.ONBOARDING,
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The channel is wrapped once. Each direction is consumed by one collector, and a
        // direction sent while the view is stopped is not received until collection restarts.
        val navigationFlow = viewModel.navigation.receiveAsFlow()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                navigationFlow.collect { findNavController().navigateSafe(it) }
            }
        }
    }
}
