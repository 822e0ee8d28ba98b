/*
 * Shows the startup screen and reacts to one-shot events from StartupViewModel. While the fragment
 * is resumed it hides the activity toolbar and tints the status bar, and onPause puts both back.
 * Three view model channels are turned into flows and collected on the view lifecycle. One drives
 * navigation, one opens a URL in a browser and closes the activity, and one reveals the
 * maintenance view.
 */
package com.rennolin.capsule.ui.startup

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.rennolin.capsule.R
import com.rennolin.capsule.core.viewBinding
import com.rennolin.capsule.databinding.FragmentStartupBinding
import com.rennolin.capsule.ui.utils.navigateSafe
import com.rennolin.capsule.ui.utils.visibleIf
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class StartupFragment : Fragment(R.layout.fragment_startup) {
    private val viewModel: StartupViewModel by viewModel()
    private val binding by viewBinding(FragmentStartupBinding::bind)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        subscribeToViewModel()
    }

    override fun onResume() {
        super.onResume()
        activity?.window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.capsule_blue)
        activity?.findViewById<Toolbar>(R.id.toolbar)?.visibleIf(false)
    }

    override fun onPause() {
        super.onPause()
        // Undoes what onResume changed, so other screens get the toolbar and the green status bar
        // back whenever this one is left.
        activity?.findViewById<Toolbar>(R.id.toolbar)?.visibleIf(true)
        activity?.window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.capsule_green)
    }

    private fun subscribeToViewModel() {
        // Each flow is collected while the view lifecycle is at least STARTED.
        val startupNavFlow = viewModel.navigationChannel.receiveAsFlow()
        // Collection is scoped to the view lifecycle owner rather than the fragment, so it ends
        // when the view is destroyed and binding is not touched afterwards.
        val navOwner = viewLifecycleOwner
        navOwner.lifecycleScope.launch {
            navOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                startupNavFlow.collect {
                    findNavController().navigateSafe(it)
                }
            }
        }

        val browserRedirectFlow = viewModel.browserRedirectChannel.receiveAsFlow()
        val browserOwner = viewLifecycleOwner
        browserOwner.lifecycleScope.launch {
            browserOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                browserRedirectFlow.collect {
                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(it))

                    startActivity(browserIntent)
                    // Finishing the hosting activity right after starting the browser means coming
                    // back does not land on this activity again.
                    requireActivity().finish()
                }
            }
        }

        val flagFlow = viewModel.flagChannel.receiveAsFlow()
        val flagOwner = viewLifecycleOwner
        flagOwner.lifecycleScope.launch {
            flagOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A false value does nothing, so once the maintenance view is shown it stays
                // visible.
                flagFlow.collect { isMaintenance ->
                    if (isMaintenance) {
                        // The displayed text is the state's maintenanceReason, or the
                        // maintenance_requirement string when that reason is null.
                        val maintenanceView = binding.maintenanceRequirementView
                        maintenanceView.visibility = View.VISIBLE

                        val message =
                            viewModel.startupState.value.maintenanceReason
                                ?: maintenanceView.context.getString(R.string.maintenance_requirement)
                        maintenanceView.setMaintenanceText(message)
                    }
                }
            }
        }
    }
}
