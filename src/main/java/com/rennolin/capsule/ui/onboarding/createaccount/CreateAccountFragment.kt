/*
 * Shows the account-creation screen as Compose content inside a fragment. Navigation arguments
 * supply the onboarding flow state that the view model is built with. The view model drives the
 * content, and the fragment carries out the navigation requests it sends through its channel.
 */
package com.rennolin.capsule.ui.onboarding.createaccount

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
import com.rennolin.capsule.ui.onboarding.createaccount.content.CreateAccountContent
import com.rennolin.capsule.ui.utils.navigateSafe
import com.rennolin.capsule.ui.utils.setWhiteAppBar
import com.module.analytic.analytics.AnalyticsTracker
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CreateAccountFragment : Fragment() {

    private val args: CreateAccountFragmentArgs by navArgs()

    /**
     * The view model is built with args.onboardingFlowState as a Koin parameter, so the fragment's
     * arguments must be present when the view model is first read.
     */
    val viewModel: CreateAccountViewModel by viewModel {
        parametersOf(args.onboardingFlowState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                CapsuleTheme {
                    // The back callback and the analytics tracker from Koin are resolved when this
                    // content is composed.
                    CreateAccountContent(
                        viewModel = viewModel,
                        onBackButtonClicked = findNavController()::navigateUp,
                        analyticsTracker = get<AnalyticsTracker>(),
                    )
                }
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // receiveAsFlow lets each request reach only one collector once, and repeatOnLifecycle
        // stops collecting below STARTED, so navigation is never attempted while the view is
        // stopped.
        viewModel.navigationChannel
            .receiveAsFlow()
            .also { channel ->
                viewLifecycleOwner.lifecycleScope.launch {
                    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        channel.collect { request -> findNavController().navigateSafe(request) }
                    }
                }
            }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the white app bar is applied again each time the fragment
        // returns to the foreground.
        setWhiteAppBar()
    }
}
