/*
 * Shows a frameless, transparent dialog where the user edits a tip amount in Compose. Its view
 * model is shared through the checkout navigation graph when that graph is on the back stack. The
 * view model receives the tipValue argument when the dialog is built, supplies the formatted
 * amount and error state to the content, and takes each edit. Saving is refused while an input
 * error is set. Otherwise it reports an event, publishes the amount as the "update_tip_amount"
 * fragment result and navigates up.
 */
@file:OptIn(KoinInternalApi::class)

package com.rennolin.capsule.ui.checkout.tipping

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.ui.utils.restoreAppBarColors
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

class TipEditModalFragment : DialogFragment() {
    /**
     * The lazy is not synchronized, so its first access must happen on the main thread, as the
     * lifecycle callbacks here do.
     */
    private val viewModel: TipEditModalViewModel by lazy(LazyThreadSafetyMode.NONE) {
        try {
            val backStackEntry by lazy {
                findNavController().getBackStackEntry(R.id.checkout_nav_graph)
            }
            // getBackStackEntry throws IllegalArgumentException when the graph ID is absent, and
            // require throws the same type for a destination that is not a graph, so both cases
            // reach the fallback below.
            require(backStackEntry.destination is NavGraph) {
                "No NavGraph with ID ${R.id.checkout_nav_graph} is on the NavController's back stack"
            }
            // Storing the instance in the graph entry's ViewModelStore keeps it alive as long as
            // that entry, so other screens resolving it from the same entry share it.
            resolveViewModel(
                TipEditModalViewModel::class,
                backStackEntry.viewModelStore,
                null,
                defaultViewModelCreationExtras,
                null,
                getKoinScope(),
                null
            )
        } catch (e: IllegalArgumentException) {
            // Falls back to a fragment-scoped instance when the checkout graph cannot be resolved
            ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[TipEditModalViewModel::class.java]
        }
    }
    private val args by navArgs<TipEditModalFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME drops the platform dialog frame, so only the given style shapes the
        // window.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.ModalBottomSheetStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            // A transparent background and zero dim keep the screen behind the sheet fully
            // visible.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setDimAmount(0f)
            // Window has no setCancelable, so this calls the fragment's own, and back presses or
            // outside taps do not close the dialog.
            setCancelable(false)
        }
        // This runs on every dialog creation, including after recreation, so the view model is
        // handed the navigation argument each time.
        viewModel.setInitialTipAmount(args.tipValue)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (dialog?.window)?.apply {
            // Asks for the keyboard to be shown whenever the window gains focus, so typing can
            // start at once.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }

        return ComposeView(requireContext()).apply {
            setContent {
                CapsuleTheme {
                    // Values are read from the view model during composition, while edits, save
                    // and dismiss are routed back to it or to this fragment.
                    TipEditDialogContent(
                        stringResource(R.string.tip_amount_dialog_title),
                        stringResource(R.string.tip_amount_dialog_description),
                        viewModel.tipAmountFormatted.value,
                        viewModel.errorState.value,
                        onTipValueChanged = {
                            viewModel.updateTipAmount(it)
                        },
                        onSave = { onUpdateTip() },
                        onDismiss = {
                            dismissDialog()
                        }
                    )
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on each dismissal, whichever path closed the dialog.
        restoreAppBarColors()
    }

    private fun dismissDialog() {
        dismiss()
    }

    private fun onUpdateTip() {
        // Any error other than NONE blocks the save, leaving the dialog open with no result sent.
        if (viewModel.errorState.value != TipEditModalViewModel.InputError.NONE) {
            return
        }

        viewModel.reportTipEditEvent()
        // Both keys must match the ones the listening fragment reads, or the updated amount is
        // never picked up.
        setFragmentResult(
            "update_tip_amount",
            bundleOf(
                "updated_tip_amount" to viewModel.getTipAmount()
            )
        )
        // Pops this dialog destination once the result is set.
        findNavController().navigateUp()
    }

    companion object {
        const val MAX_BUTTON_WIDTH = 0.4f
        const val WINDOW_AWAIT_TIME = 200L
    }
}
