/*
 * Shows the essentials marketing screen as a bottom sheet whose body is drawn with Compose. The
 * style is set in onCreate, the window background in onCreateDialog, and the Compose content in
 * onCreateView, in the order the fragment lifecycle calls them. The content gets the title from
 * the view model. Dismissing goes back up the navigation stack, and the shop button hands off to
 * the view model.
 */
package com.rennolin.capsule.ui.otc.v2.marketing

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class EssentialsMarketingDialogFragment : BottomSheetDialogFragment() {

    private val viewModel by viewModel<EssentialsMarketingViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if it runs before onCreateDialog builds the dialog, so it
        // sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.RoundedCornersBottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        val color = ColorDrawable(
            ContextCompat.getColor(requireContext(), R.color.alert_dialog_background)
        )
        // If the dialog has no window yet, the safe call skips the background and the dialog keeps
        // its default one.
        dialog.window?.setBackgroundDrawable(color)

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            CapsuleTheme {
                // findNavController() is resolved when this reference is made, during composition.
                // The shop callback only calls the view model, which does the tracking and event
                // sending.
                EssentialsMarketingContent(
                    onDismiss = findNavController()::navigateUp,
                    onShopEssentialsButtonPressed = viewModel::navToEssentialsStore,
                    title = viewModel.title
                )
            }
        }
    }

}
