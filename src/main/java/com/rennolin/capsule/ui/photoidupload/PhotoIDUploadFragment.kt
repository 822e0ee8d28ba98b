/*
 * Hosts a full-screen dialog whose Compose UI is driven by a Koin-provided view model built from
 * the navigation argument source. Screen content goes to Compose, while one-shot events (navigate
 * up, navigate to a direction, show an alert) come back through three view-model channels. The
 * fragment collects these channels against the view lifecycle once the view exists.
 */
package com.rennolin.capsule.ui.photoidupload

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.ui.dialog.CapsuleAlertDialog
import com.rennolin.capsule.ui.utils.navigateSafe
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PhotoIDUploadFragment : DialogFragment() {

    private val args by navArgs<PhotoIDUploadFragmentArgs>()

    /**
     * Resolved lazily by Koin with args.source as a constructor parameter, so the first access
     * must come after the fragment arguments are set.
     */
    val viewModel by viewModel<PhotoIDUploadViewModel> {
        parametersOf(args.source)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME plus the FullscreenDialog style lets the dialog fill the screen without
        // the default frame.
        setStyle(STYLE_NO_FRAME, R.style.FullscreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The Compose back callback and a true navigate-up event both call navigateUp.
        return ComposeView(requireContext()).apply {
            setContent {
                CapsuleTheme {
                    PhotoIdUploadContent(
                        viewModel = viewModel,
                        onBack = {
                            findNavController().navigateUp()
                        }
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Called here rather than in onCreate because viewLifecycleOwner only exists once a view
        // has been created.
        subscribeToViewModel()
    }

    // Each channel is collected only while the view lifecycle is at least STARTED.
    private fun subscribeToViewModel() {
        // receiveAsFlow hands each sent value to a single collector, so an event consumed once is
        // not replayed when collection restarts.
        val navigateUpFlow = viewModel.navigateUpChannel.receiveAsFlow()
        val navigateUpOwner = viewLifecycleOwner
        navigateUpOwner.lifecycleScope.launch {
            navigateUpOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                navigateUpFlow.collect {
                    // A false value is taken from the channel and ignored.
                    if (it) findNavController().navigateUp()
                }
            }
        }

        val navigationFlow = viewModel.navigationChannel.receiveAsFlow()
        val navigationOwner = viewLifecycleOwner
        navigationOwner.lifecycleScope.launch {
            navigationOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                navigationFlow.collect { direction ->
                    findNavController().navigateSafe(direction)
                }
            }
        }

        val alertMessageFlow = viewModel.alertMessageChannel.receiveAsFlow()
        val alertMessageOwner = viewLifecycleOwner
        alertMessageOwner.lifecycleScope.launch {
            alertMessageOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                alertMessageFlow.collect {
                    // The alert goes on the parent fragment manager, so it is shown alongside this
                    // dialog rather than inside it.
                    CapsuleAlertDialog.newInstance(it)
                        .show(parentFragmentManager)
                }
            }
        }
    }
}
