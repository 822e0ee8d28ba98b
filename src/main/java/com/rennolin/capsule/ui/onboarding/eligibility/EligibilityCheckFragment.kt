/*
 * Shows the onboarding eligibility check screen as a Compose view inside a fragment, with its view
 * model built from the onboarding flow state in the navigation arguments. The composable content
 * sends user actions to the view model. The fragment collects the view model's navigation and
 * contact-us channels and turns them into navigation calls. A sign-in button in the app bar menu
 * also forwards taps to the view model. The menu and the subscriptions depend on the view
 * lifecycle, so they are set up in onViewCreated once the view exists.
 */
package com.rennolin.capsule.ui.onboarding.eligibility

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.rennolin.capsule.R
import com.rennolin.capsule.databinding.SignInButtonBinding
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.ui.onboarding.eligibility.content.EligibilityCheckContent
import com.rennolin.capsule.ui.utils.navigateSafe
import com.rennolin.capsule.ui.utils.observeContactUsFlow
import com.rennolin.capsule.ui.utils.setWhiteAppBar
import com.module.analytic.analytics.AnalyticsTracker
import com.module.bff.util.setDebounceClickListener
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class EligibilityCheckFragment : Fragment(), MenuProvider {
    private val args: EligibilityCheckFragmentArgs by navArgs()

    /**
     * The parameter is read from navArgs, so the view model is only built on first access, after
     * the fragment's arguments are set.
     */
    internal val viewModel: EligibilityCheckViewModel by viewModel {
        parametersOf(args.onboardingFlowState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                CapsuleTheme {
                    EligibilityCheckContent(
                        viewModel,
                        findNavController()::navigateUp,
                        getKoinScope().get<AnalyticsTracker>()
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpMenu()
        subscribeToViewModel()
    }

    private fun setUpMenu() {
        // Binding to viewLifecycleOwner at RESUMED shows the menu only while the view is resumed
        // and removes it when the view is destroyed.
        requireActivity().addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun subscribeToViewModel() {
        // With receiveAsFlow, each channel event goes to a single collector and is consumed once.
        // Events sent while the view is stopped are not collected until it reaches STARTED again.
        val navFlow = viewModel.navigationChannel.receiveAsFlow()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                navFlow.collect { directions ->
                    findNavController().navigateSafe(directions)
                }
            }
        }

        observeContactUsFlow(viewModel.contactUsChannel.receiveAsFlow())
    }

    override fun onResume() {
        super.onResume()
        setWhiteAppBar()
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_onboarding, menu)
        val signInItem = menu.findItem(R.id.sign_in)
        // Taps on this custom action view are handled by the debounced listener below, not through
        // onMenuItemSelected.
        signInItem.setActionView(R.layout.sign_in_button)
        signInItem.actionView?.let { actionView ->
            val binding = SignInButtonBinding.bind(actionView)
            // If the fragment has no context, the button gets no listener and no colour.
            context?.let { ctx ->
                binding.root.setDebounceClickListener {
                    viewModel.signInClicked()
                }
                val color = ContextCompat.getColor(ctx, R.color.capsule_blue_50)
                binding.text.setTextColor(color)
                binding.underLine.setBackgroundColor(color)
            }
        }
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean = false
}
