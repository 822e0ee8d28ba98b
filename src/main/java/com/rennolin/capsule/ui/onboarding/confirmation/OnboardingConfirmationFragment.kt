/*
 * Shows the onboarding confirmation screen as Compose content inside a fragment. Its view model is
 * created with the onboarding flow state taken from the navigation arguments. The screen renders
 * the view model's state, and both buttons call back into the view model. Once the view exists,
 * navigation directions and contact-us events are read from two view model channels. The app bar
 * is set white on every resume.
 */
package com.rennolin.capsule.ui.onboarding.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.ui.onboarding.confirmation.content.OnboardingConfirmationContent
import com.rennolin.capsule.ui.utils.navigateSafe
import com.rennolin.capsule.ui.utils.observeContactUsFlow
import com.rennolin.capsule.ui.utils.setWhiteAppBar
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OnboardingConfirmationFragment : Fragment() {

    private val args: OnboardingConfirmationFragmentArgs by navArgs()

    /**
     * The lazy delegate reads args only on first access, and Koin gets the flow state as its
     * parameter.
     */
    private val viewModel: OnboardingConfirmationViewModel by viewModel { parametersOf(args.onboardingFlowState) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireContext()).apply {
            setContent {
                // collectAsState recomposes the content each time viewState emits.
                val state by viewModel.viewState.collectAsState()
                CapsuleTheme {
                    OnboardingConfirmationContent(state, viewModel::contactUsButtonClicked, viewModel::buttonClicked)
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // receiveAsFlow hands each channel element to a single collector.
        val navigationFlow = viewModel.navigationChannel.receiveAsFlow()
        // The view lifecycle is captured once, so collection ends when the view is destroyed.
        val owner = viewLifecycleOwner
        // Navigate on each emitted direction while the view is at least started
        owner.lifecycleScope.launch {
            // Collection is cancelled when the view stops and restarted when it starts again.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                navigationFlow.collect { directions ->
                    findNavController().navigateSafe(directions)
                }
            }
        }
        observeContactUsFlow(viewModel.contactUsChannel.receiveAsFlow())
    }

    override fun onResume() {
        super.onResume()
        // Set on resume so the style is reapplied whenever this screen comes back to the
        // foreground.
        setWhiteAppBar()
    }

}
