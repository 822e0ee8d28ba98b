/*
 * Shows an onboarding email-entry screen built in Compose and forwards its events to a view model.
 * The view model is created with the onboarding flow state passed in the navigation arguments. It
 * reports navigation directions and contact-us events through channels, which the fragment
 * collects once its view exists. A sign-in action is added to the options menu, and the white app
 * bar is applied each time the fragment resumes.
 */
package com.rennolin.capsule.ui.onboarding.emailcollection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.rennolin.capsule.R
import com.rennolin.capsule.databinding.SignInButtonBinding
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.ui.onboarding.emailcollection.content.EmailCollectionScreen
import com.rennolin.capsule.ui.utils.navigateSafe
import com.rennolin.capsule.ui.utils.navigateUpOrDismiss
import com.rennolin.capsule.ui.utils.observeContactUsFlow
import com.rennolin.capsule.ui.utils.setWhiteAppBar
import com.module.bff.util.setDebounceClickListener
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class EmailCollectionFragment : Fragment() {

    private val args: EmailCollectionFragmentArgs by navArgs()

    /**
     * The navigation arguments are read when the view model is first created, so the arguments
     * must be present by then.
     */
    private val viewModel: EmailCollectionViewModel by viewModel {
        parametersOf(args.onboardingFlowState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Without this call, onCreateOptionsMenu never runs and the sign-in action is not added.
        setHasOptionsMenu(true)

        return ComposeView(requireContext()).apply {
            setContent {
                // collectAsState recomposes the screen on every new viewState emission.
                val viewState by viewModel.viewState.collectAsState()
                CapsuleTheme {
                    // Each screen action except back goes to the view model; back is handled by
                    // the fragment itself.
                    EmailCollectionScreen(
                        viewState = viewState,
                        onEmailChanged = { viewModel.emailChanged(it) },
                        onContinueButtonClicked = { viewModel.continueButtonClicked() },
                        onUrlClicked = { viewModel.openWebView(it) },
                        onBackButtonClicked = { navigateUpOrDismiss() },
                        tracker = getKoinScope().get(),
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        subscribeToViewModel()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_onboarding, menu)
        val signInButton = menu.findItem(R.id.sign_in)
        // Replacing the action view with a custom layout means clicks go through that view's
        // listener, not the menu item's.
        signInButton.setActionView(R.layout.sign_in_button)

        signInButton.actionView?.let {
            bindSignInButton(it)
        }
    }

    private fun bindSignInButton(view: View) {
        val binding = SignInButtonBinding.bind(view)
        binding.root.setDebounceClickListener {
            viewModel.signInClicked()
        }
        // The text and its underline use the same color so they match.
        val signedInColor = ContextCompat.getColor(requireContext(), R.color.capsule_blue_50)
        binding.text.setTextColor(signedInColor)
        binding.underLine.setBackgroundColor(signedInColor)
    }

    private fun subscribeToViewModel() {
        // Each event in a channel is received once, by a single collector.
        val navigationFlow = viewModel.navigationChannel.receiveAsFlow()
        val owner = viewLifecycleOwner
        // Collect navigation events only while the view is at least started
        owner.lifecycleScope.launch {
            // Collection stops when the view falls below STARTED and restarts when it returns, so
            // no navigation is attempted while stopped.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                navigationFlow.collect { direction ->
                    findNavController().navigateSafe(direction)
                }
            }
        }
        observeContactUsFlow(viewModel.contactUsChannel.receiveAsFlow())
    }

    override fun onResume() {
        super.onResume()
        // Applied in onResume so the app bar style is set again each time the fragment resumes,
        // not only when it is first created.
        setWhiteAppBar()
    }
}
