/*
 * Shows a full-screen legal menu dialog whose Compose content passes privacy, terms and HIPAA taps
 * to the view model. The view model sends navigation directions back through a channel, and the
 * fragment navigates to each one. The style is set in onCreate, the dialog window is adjusted in
 * onCreateDialog, the Compose view is built in onCreateView, and collection of navigation events
 * starts in onViewCreated.
 */
package com.rennolin.capsule.ui.accountinfo

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class LegalInfoFragment : DialogFragment() {

    private val viewModel: LegalViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set before the dialog is created, so it is set here rather than in
        // onCreateDialog.
        setStyle(STYLE_NO_FRAME, R.style.FullscreenDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The window can be null at this point, so the safe calls skip the animation instead of
        // throwing.
        dialog.window?.attributes?.windowAnimations = R.style.Animation_Design_BottomSheetDialog
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Resizing the window keeps the content above the soft keyboard while the keyboard is
        // shown.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        return ComposeView(requireContext()).apply {
            setContent {
                CapsuleTheme {
                    // Dismissing pops this dialog off the back stack, and each tap is passed to
                    // the view model without arguments.
                    LegalMenuContent(
                        Modifier,
                        onDismiss = {
                            findNavController().navigateUp()
                        },
                        onPrivacyClick = { viewModel.onPrivacyClick() },
                        onTOSClick = { viewModel.onTOSClick() },
                        onHIPAAClick = { viewModel.onHIPAAClick() },
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Because this flow is built from a channel, each direction is received only once, even
        // when collection restarts.
        val navigationFlow = viewModel.navigation.receiveAsFlow()
        // The coroutine is tied to the view lifecycle, so it is cancelled when the view is
        // destroyed. It stops below STARTED and starts again each time STARTED is reached.
        val owner = viewLifecycleOwner
        // Collect navigation events only while the view is at least started
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                navigationFlow.collect { homeNavigationDirection ->
                    findNavController().navigate(homeNavigationDirection)
                }
            }
        }
    }
}
