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
import androidx.navigation.fragment.findNavController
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

class HealthProfileNoMedsConfirmationFragment : Fragment() {

    private val viewModel: HealthProfileConfirmationBaseViewModel by viewModel()

    //region Lifecycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            CapsuleTheme {
                HealthProfileNoMedsConfirmationContent(
                    viewModel::onDismiss
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logged on every view creation, so the event fires again whenever the view is rebuilt,
        // such as on return from the back stack.
        getKoinScope().get<AnalyticsTracker>().trackEvent(
            ViewHealthProfileTransferConfirmationEvent(type = HealthProfileConfirmationType.ALL_SET_NO_MEDS)
        )

        // Collect navigation events only while the view is at least STARTED
        val flow = viewModel.navigationChannel.receiveAsFlow()
        // Bound to the view's lifecycle rather than the fragment's, so collection ends when the
        // view is destroyed even if the fragment stays on the back stack.
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect { direction ->
                    navigateSafe(findNavController(), direction)
                }
            }
        }
    }

    /**
     * The action bar is hidden only while this screen is resumed; onPause restores it so the next
     * screen gets it back.
     */
    override fun onResume() {
        super.onResume()
        hideActionBar()
    }

    override fun onPause() {
        super.onPause()
        showActionBar()
    }

    //endregion
}
