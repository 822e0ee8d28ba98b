/*
 * Shows the early-access onboarding screen as Compose content and turns navigation events from its
 * view model into navigation calls. The view model gets the zip code from the navigation
 * arguments, and its channel is read only while the view is at least started.
 */
package com.rennolin.capsule.ui.onboarding.eligibility.earlyaccess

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
import com.rennolin.capsule.ui.onboarding.eligibility.earlyaccess.content.EarlyAccessContent
import com.rennolin.capsule.ui.utils.navigateSafe
import com.rennolin.capsule.ui.utils.navigateUpOrDismiss
import com.rennolin.capsule.ui.utils.setWhiteAppBar
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class EarlyAccessFragment : Fragment() {

    private val args: EarlyAccessFragmentArgs by navArgs()

    /**
     * Created lazily on first access, so the zip code from the arguments is passed to the view
     * model's definition at that point, not at construction.
     */
    internal val viewModel: EarlyAccessViewModel by viewModel { parametersOf(args.zipCode) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            CapsuleTheme {
                EarlyAccessContent(
                    viewModel = viewModel,
                    onBackButtonClicked = { this@EarlyAccessFragment.navigateUpOrDismiss() }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A channel read as a flow gives each event to only one collector, so each navigation
        // event is handled once.
        val navigationFlow = viewModel.navigationChannel.receiveAsFlow()
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it is started
            // again, so no navigation runs while the screen is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                navigationFlow.collect { directions ->
                    navigateSafe(findNavController(), directions)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the white app bar is set again each time the user comes back to
        // this screen.
        setWhiteAppBar()
    }
}
