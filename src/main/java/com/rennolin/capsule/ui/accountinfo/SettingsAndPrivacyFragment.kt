/*
 * Shows a full-screen settings and privacy dialog whose content is a Compose menu. The dismiss
 * action navigates up directly. Taps on legal and delete account go to the view model. The view
 * model answers by sending NavDirections through its `navigation` channel, which this fragment
 * collects while the view is started and passes to the NavController.
 */
package com.rennolin.capsule.ui.accountinfo

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.ui.utils.navigateSafe
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsAndPrivacyFragment : DialogFragment() {

    private val viewModel: SettingsAndPrivacyViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME drops the default dialog frame, so the FullscreenDialog theme controls
        // how the window looks.
        setStyle(
            STYLE_NO_FRAME,
            R.style.FullscreenDialog,
        )
    }

    @Suppress("RestrictedApi")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // When the dialog has no window, the safe calls skip this step and the dialog keeps its
        // default animation.
        dialog.window?.attributes?.windowAnimations =
            R.style.Animation_Design_BottomSheetDialog
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // With adjust-resize, the window shrinks when the soft keyboard appears instead of
        // covering the content. When the fragment has no dialog, this step is skipped.
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE,
        )

        return ComposeView(requireContext()).apply {
            setContent {
                CapsuleTheme {
                    SettingsAndPrivacyMenuContent(
                        onDismiss = {
                            findNavController().navigateUp()
                        },
                        onLegalClick = { viewModel.onLegalClick() },
                        onDeleteAccountClick = { viewModel.onDeleteAccountClick() },
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The flow is built once for each view. Each channel element goes to only one collector,
        // so a restarted collection does not replay directions that were already handled.
        val navigationFlow = viewModel.navigation.receiveAsFlow()

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and begins again when it returns.
            // Directions sent in between are not collected until the view is started again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                navigationFlow.collect { directions ->
                    val navController = findNavController()
                    navController.navigateSafe(directions)
                }
            }
        }
    }
}
