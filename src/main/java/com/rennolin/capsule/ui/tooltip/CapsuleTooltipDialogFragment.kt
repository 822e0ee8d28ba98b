/*
 * Shows a tooltip as a Material bottom sheet whose content is drawn in Compose. The tooltip passed
 * through navigation arguments does two things: it seeds the Koin-provided view model, and it
 * picks a style that sets the dialog theme, the sheet height and the text alignment. The view
 * model's state supplies the string resource ids for the title, subtitle and button. Both the
 * close button and the action button dismiss the sheet. For full-height styles, the sheet is
 * stretched and expanded only once the dialog is shown.
 */
package com.rennolin.capsule.ui.tooltip

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.navigation.fragment.navArgs
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.module.core.models.CapsuleTooltip
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CapsuleTooltipDialogFragment : BottomSheetDialogFragment() {

    private val args: CapsuleTooltipDialogFragmentArgs by navArgs()
    /**
     * The view model is created lazily on first access, inside setContent, and receives the
     * tooltip as a Koin parameter, so the arguments must be readable by then.
     */
    private val viewModel by viewModel<CapsuleTooltipViewModel> { parametersOf(args.tooltip) }

    /**
     * Three tooltips open as a short sheet with start-aligned text; every other tooltip opens at
     * full height with centred text.
     */
    private val style: CapsuleTooltipStyle
        get() = when (args.tooltip) {
            CapsuleTooltip.TRANSFER_FORM,
            CapsuleTooltip.SHOW_YOUR_DOCTOR_AVAILABILITY,
            CapsuleTooltip.HEALTH_PROFILE_VERIFY_MEDICATION_QUESTIONS -> CapsuleTooltipStyle(
                isFullScreenHeight = false,
                alignCenter = false,
            )
            else -> CapsuleTooltipStyle(
                isFullScreenHeight = true,
                alignCenter = true,
            )
        }

    // Uses the rounded-corners theme unless the sheet takes the full height
    override fun getTheme(): Int {
        // The dialog fragment reads this when it builds the dialog, so the tooltip argument has to
        // be resolvable at that point.
        return if (!style.isFullScreenHeight)
            R.style.RoundedCornersBottomSheetDialog
        else
            super.getTheme()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets a normal style with a theme before the dialog is created; the theme the dialog
        // finally gets comes from getTheme above.
        setStyle(STYLE_NORMAL, R.style.BottomSheetStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                CapsuleTheme {
                    // Recomposes whenever the view model emits a new state, and each resource id
                    // is resolved to text against the current configuration.
                    val tooltip by viewModel.viewState.collectAsState()
                    CapsuleTooltipScreen(
                        title = stringResource(tooltip.titleTextRes),
                        subtitle = stringResource(tooltip.subtitleTextRes),
                        buttonText = stringResource(tooltip.buttonTextRes),
                        style = style,
                        onCloseButtonClicked = { dismiss() },
                        onButtonClicked = { dismiss() },
                    )
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // style is recomputed from the arguments on each access, so this check agrees with the
        // style passed to the screen.
        if (style.isFullScreenHeight) {
            setToFullHeightWhenShown(dialog)
        }
        return dialog
    }

    // This set the Fragment Height to match parent
    private fun setToFullHeightWhenShown(dialog: Dialog) {
        // Replaces any show listener already set on this dialog; the sheet container is looked up
        // only after the dialog is shown.
        dialog.setOnShowListener { dialogInterface ->
            setupFullHeight(dialogInterface as BottomSheetDialog)
        }
    }

    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        // design_bottom_sheet is the Material container that holds this fragment's view inside the
        // dialog.
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
        val behavior = BottomSheetBehavior.from(bottomSheet)
        val layoutParams = bottomSheet.layoutParams
        // MATCH_PARENT stretches the sheet to fill the dialog window; the safe call skips the
        // height change when no layout params are set.
        layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
        // Without the expanded state, the sheet would open at its peek height and show only part
        // of the full-height content.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
