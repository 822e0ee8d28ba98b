/*
 * Shows a bottom-sheet style dialog, drawn with Compose, with the no-doorman title, body text and
 * a continue button. Its arguments are the reschedule delivery window selection args, and their
 * inner args value becomes the Koin parameter when the view model is first built through
 * NavGraphViewModelProvider for the order history graph. Continue calls the view model's
 * confirmation handler. The fragment collects the view model's navigation channel for as long as
 * its view exists, passing STARTED as the state to collect in.
 */
package com.rennolin.capsule.ui.deliveryaddressmapverification.modals

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgsLazy
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.components.buttons.CapsulePrimaryButton
import com.rennolin.capsule.ui.deliveryaddressmapverification.viewmodels.DoormanRemovedModalViewModel
import com.rennolin.capsule.ui.rescheduledeliverywindow.RescheduleDeliveryWindowSelectionFragmentArgs
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.core.parameter.parametersOf

/**
 * Tells the user the doorman was removed from the address; continuing goes on to the delivery
 * window selection of the order being rescheduled.
 */
class DoormanRemovedModalFragment : DialogFragment() {

    /**
     * NavArgsLazy reads the arguments on first access and then returns the same instance.
     */
    private val args by NavArgsLazy(RescheduleDeliveryWindowSelectionFragmentArgs::class, ArgumentsBundle(this))

    /**
     * The view model is built on first use. NONE skips locking, which holds here because the
     * lifecycle callbacks and Compose clicks that read it run on the main thread. The provider's
     * result is cast, so any other type fails here with ClassCastException.
     */
    private val viewModel: DoormanRemovedModalViewModel by lazy(LazyThreadSafetyMode.NONE) {
        NavGraphViewModelProvider(
            fragment = this,
            parameters = { parametersOf(args.args) },
            doOnInitialized = NoOpViewModelInitializer,
            navGraphId = R.id.order_history_graph,
            navFragment = this,
        ).invoke() as DoormanRemovedModalViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME removes the dialog's own frame, so only the Compose content and the
        // bottom sheet style are seen.
        setStyle(STYLE_NO_FRAME, R.style.ModalBottomSheetStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A transparent window background keeps the default dialog background from showing behind
        // the sheet.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // The sheet draws its own scrim and sits at the bottom, so the window fills the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * The view is a ComposeView built in code, so no layout is inflated. Its content is created
     * when the view is attached.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                CapsuleTheme {
                    DoormanRemovedSheetContent(this@DoormanRemovedModalFragment).Content()
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The coroutine runs in the view's lifecycle scope, so it ends when the view is destroyed.
        // With receiveAsFlow, each event sent on the channel is received by a single collector,
        // and events already received are not replayed to a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            collectNavigation(
                viewLifecycleOwner,
                Lifecycle.State.STARTED,
                viewModel.navigationChannel.receiveAsFlow(),
                this@DoormanRemovedModalFragment
            )
        }
    }

    @Composable
    fun ModalContent() {
        // The title fills the width between 24dp margins on each side through fillToConstraints.
        // The body column is placed by BodyConstraints relative to the title.
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            val (title, body) = createRefs()
            Text(
                text = stringResource(R.string.no_doorman_modal_title),
                style = MaterialTheme.typography.h3,
                modifier = Modifier.constrainAs(title) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start, margin = 24.dp)
                    end.linkTo(parent.end, margin = 24.dp)
                    width = Dimension.fillToConstraints
                }
            )
            Column(modifier = Modifier.constrainAs(body, BodyConstraints(title))) {
                Text(
                    text = stringResource(R.string.no_doorman_modal_body),
                    style = MaterialTheme.typography.body1
                )
                Spacer(modifier = Modifier.height(24.dp))
                // Continue only reports the confirmation and does not dismiss the dialog. The
                // dialog stays open until navigation or dismissDialog closes it.
                CapsulePrimaryButton(
                    onClick = { viewModel.onNoDoormanAddressConfirmed() },
                    text = stringResource(R.string.continue_button)
                )
            }
        }
    }

    fun dismissDialog() {
        dismiss()
    }
}
