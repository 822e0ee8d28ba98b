/*
 * Puts the shared medication search composable on screen for onboarding, with origin ONBOARDING.
 * Both the arguments and the view model are lazy. The view model's parameters lambda reads the
 * onboarding flow state from the arguments only when it is called. onViewCreated hands the
 * directions from the view model's navigation channel to navigateSafe through
 * ObserveFlowOnLifecycle, launched in the view lifecycle's scope.
 */
package com.rennolin.capsule.ui.onboarding.medicationsearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.ui.transfermedication.medication.content.MedicationSearchContent
import com.rennolin.capsule.ui.transfermedication.pharmacy.utils.TransferFormOrigin
import com.rennolin.capsule.ui.utils.navigateSafe
import com.module.analytic.analytics.AnalyticsTracker
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

/**
 * Onboarding's medication search: picks the medications to transfer, then goes on to creating
 * the account.
 */
class OnboardingMedicationSearchFragment : Fragment() {

    /**
     * NavArgsLazy builds the args class from the Bundle the provider returns, on first access, and
     * keeps the result.
     */
    private val args: OnboardingMedicationSearchFragmentArgs by NavArgsLazy(
        OnboardingMedicationSearchFragmentArgs::class,
        FragmentArgumentsProvider(this),
    )

    /**
     * lazy runs the resolver once, on the first read of viewModel, whether that read comes from
     * composition or from onViewCreated, and keeps its result.
     */
    internal val viewModel: OnboardingMedicationSearchViewModel by lazy(
        OnboardingMedicationSearchViewModelResolver(
            backingFragment = this,
            ownerProducer = FragmentOwnerProvider(this),
            parameters = { parametersOf(args.onboardingFlowState) },
        )
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            CapsuleTheme {
                // The same composable serves transfers outside onboarding; the ONBOARDING origin
                // is what sets this use apart.
                MedicationSearchContent(
                    viewModel = viewModel,
                    analyticsTracker = get<AnalyticsTracker>(),
                    origin = TransferFormOrigin.ONBOARDING,
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // receiveAsFlow is called each time onViewCreated runs, so a recreated view gets a new
            // flow over the view model's channel.
            ObserveFlowOnLifecycle(viewLifecycleOwner, Lifecycle.State.STARTED, viewModel.navigation.receiveAsFlow()) {
                findNavController().navigateSafe(it)
            }
        }
    }
}
