/*
 * Shows the show-your-doctor screen as Compose content inside a fragment, using a view model
 * supplied by Koin. Navigation events from the view model's channel are collected only while the
 * view is at least started, and each one goes to navigateSafe. The share action reads the facility
 * from the current view state, formats it as plain text and opens the system chooser.
 */
package com.rennolin.capsule.ui.showdoctor

import android.content.Intent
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
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.ui.showdoctor.content.ShowYourDoctorContent
import com.rennolin.capsule.ui.utils.navigateSafe
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class ShowYourDoctorFragment : Fragment() {

    /**
     * The same view model instance feeds the composable content, the navigation subscription and
     * the share handler.
     */
    private val viewmodel: ShowYourDoctorViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The fragment's view is a single ComposeView, so the whole screen is drawn by
        // ShowYourDoctorContent inside the app theme.
        return ComposeView(requireContext()).apply {
            setContent {
                CapsuleTheme {
                    ShowYourDoctorContent(
                        viewModel = viewmodel,
                        onShareClicked = ::onSharedClicked,
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeToViewModel()
    }

    private fun subscribeToViewModel() {
        // receiveAsFlow makes each event consumed once, so an event is not replayed when
        // collection restarts after the view stops and starts again.
        val navigation = viewmodel.navigation
            .receiveAsFlow()
        val owner = viewLifecycleOwner
        // Navigate only while the view is at least started
        owner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts on return, so
            // events sent while stopped wait for the next collection.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                navigation.collect { directions ->
                    findNavController().navigateSafe(directions)
                }
            }
        }
    }

    private fun onSharedClicked() {
        // Sharing does nothing until the view state holds a facility.
        val facility = viewmodel.viewState.value.facility ?: return

        val intent =
            Intent().apply {
                action = Intent.ACTION_SEND
                // trimIndent drops the opening and closing blank lines and the shared leading
                // indentation, keeping the blank lines that separate the address, phone and fax
                // sections.
                putExtra(
                    Intent.EXTRA_TEXT,
                    """
                   ADDRESS
                   ${facility.address.name}
                   ${facility.address.address}
                   ${facility.address.city}, ${facility.address.state} ${facility.address.zipCode}
                    
                    PHONE
                    ${facility.phone}
                    
                    FAX
                    ${facility.fax}
                    """.trimIndent(),
                )
                type = "text/plain"
            }
        // A null chooser title still shows the system picker rather than opening a default app
        // directly.
        startActivity(Intent.createChooser(intent, null))
    }

    companion object {
        /**
         * The screen's background color comes from the shared palette and sits on the companion so
         * it can be read without an instance.
         */
        val backgroundColor = CapsuleColorPalette.green10
    }
}
