/*
 * Puts the shared pharmacy search composable on screen for onboarding. Koin creates
 * OnboardingPharmacySearchViewModel from the onboarding flow state in the navigation arguments,
 * and the composable reports user actions to it. onViewCreated passes the values from the view
 * model's navigation channel to navigateSafe through collectFlowOnLifecycle, bound to the view's
 * lifecycle and the STARTED state.
 */
package com.rennolin.capsule.ui.onboarding.pharmacysearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.ui.transfermedication.pharmacy.content.PharmacySearchContent
import com.rennolin.capsule.ui.transfermedication.pharmacy.utils.TransferFormOrigin
import com.rennolin.capsule.ui.utils.navigateSafe
import com.module.analytic.analytics.AnalyticsTracker
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Onboarding's pharmacy search: the same search screen as a signed-in transfer, carrying the
 * onboarding state on to the medication search.
 */
class OnboardingPharmacySearchFragment : Fragment() {

    private val args: OnboardingPharmacySearchFragmentArgs by navArgs()

    /**
     * The flow state is the single Koin parameter.
     */
    internal val viewModel: OnboardingPharmacySearchViewModel by viewModel {
        parametersOf(args.onboardingFlowState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            CapsuleTheme {
                // The arguments here are positional: view model, tracker, then origin. They must
                // follow the composable's parameter order.
                PharmacySearchContent(
                    viewModel,
                    get<AnalyticsTracker>(),
                    TransferFormOrigin.ONBOARDING
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            collectFlowOnLifecycle(owner, Lifecycle.State.STARTED, viewModel.navigation.receiveAsFlow()) {
                // Each value is cast to NavDirections before navigating, and a value of any other
                // type makes the cast throw.
                findNavController().navigateSafe(it as NavDirections)
            }
        }
    }
}
