package com.rennolin.capsule.ui.healthprofile.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.ui.utils.hideActionBar
import com.rennolin.capsule.ui.utils.navigateSafe
import com.rennolin.capsule.ui.utils.showActionBar
import com.module.analytic.analytics.AnalyticsTracker
import com.module.analytic.analytics.HealthProfileConfirmationType
import com.module.analytic.analytics.ViewHealthProfileTransferConfirmationEvent
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel

class HealthProfileConfirmationFragment : Fragment() {

    private val args: HealthProfileConfirmationFragmentArgs by navArgs()
    private val viewModel: HealthProfileConfirmationBaseViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val healthProfileState = args.healthProfileState
        return ComposeView(requireContext()).apply {
            setContent {
                CapsuleTheme {
                    HealthProfileConfirmationContent(
                        transferableMeds = healthProfileState.allTransferableMeds,
                        accessibleMeds = healthProfileState.allControlledMeds,
                        onChatWithUsClicked = viewModel::onChatWithUs,
                        onNotNowClicked = viewModel::onDismiss,
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so returning from the back stack tracks the event again.
        getKoinScope()
            .get<AnalyticsTracker>()
            .trackEvent(
                ViewHealthProfileTransferConfirmationEvent(
                    confirmationType = HealthProfileConfirmationType.ALL_SET_WITH_MEDS
                )
            )

        // receiveAsFlow hands each channel element to a single receiver once, so a navigation
        // event is consumed rather than replayed when the view is recreated.
        val navigationFlow = viewModel.navigationChannel.receiveAsFlow()
        // Uses the view's lifecycle rather than the fragment's, so collection ends when this view
        // is destroyed.
        val owner = viewLifecycleOwner
        // Collect navigation events only while the view is at least started
        owner.lifecycleScope.launch {
            // Collection is cancelled on stop and restarted on start, so no navigation is
            // attempted while the fragment is in the background.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                navigationFlow.collect { direction: NavDirections ->
                    findNavController().navigateSafe(direction)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with showActionBar in onPause; the bar stays hidden only while this screen is
        // resumed.
        hideActionBar()
    }

    override fun onPause() {
        super.onPause()
        showActionBar()
    }
}
