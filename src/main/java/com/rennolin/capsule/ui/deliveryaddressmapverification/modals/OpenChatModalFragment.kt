/*
 * Shows a bottom-sheet style dialog, drawn with Compose, with the open-chat title, body text and a
 * chat button. Its view model comes from OpenChatModalNavGraphViewModelProvider, which keeps the
 * instance in the order history graph's back stack entry when that graph is on the back stack and
 * otherwise uses a fragment-scoped instance. The reschedule args' inner args value is passed as
 * the Koin parameter. The button reports the tap to the view model and then dismisses the dialog.
 * This fragment collects no navigation events.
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
import androidx.navigation.NavArgsLazy
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.components.buttons.CapsulePrimaryButton
import com.rennolin.capsule.ui.deliveryaddressmapverification.viewmodels.OpenChatModalViewModel
import com.rennolin.capsule.ui.rescheduledeliverywindow.RescheduleDeliveryWindowSelectionFragmentArgs
import org.koin.core.parameter.parametersOf

/**
 * Offers a chat with the pharmacy to change the delivery address of the order being rescheduled.
 */
class OpenChatModalFragment : DialogFragment() {

    /**
     * NavArgsLazy reads the arguments on first access and then returns the same instance.
     */
    private val args by NavArgsLazy(RescheduleDeliveryWindowSelectionFragmentArgs::class, NavArgsBundleProvider(this))

    /**
     * NONE skips locking because this property is read only from main-thread lifecycle and click
     * callbacks. The cast holds because both paths of OpenChatModalNavGraphViewModelProvider
     * produce an OpenChatModalViewModel.
     */
    private val viewModel: OpenChatModalViewModel by lazy(LazyThreadSafetyMode.NONE) {
        OpenChatModalNavGraphViewModelProvider(
            fragment = this,
            parameters = { parametersOf(args.args) },
            doOnInitialized = ViewModelInitialized,
            navGraphId = R.id.order_history_graph,
            navFragment = this,
        ).invoke() as OpenChatModalViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.ModalBottomSheetStyle)
        // Created here so the prompt is tracked when the modal opens.
        viewModel
    }

    /**
     * A transparent window background keeps the default dialog background from showing behind the
     * sheet.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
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
                    OpenChatModalSheetContent(this@OpenChatModalFragment).Content()
                }
            }
        }

    @Composable
    fun ModalContent() {
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            val (title, body) = createRefs()
            Text(
                text = stringResource(R.string.open_chat_modal_title),
                style = MaterialTheme.typography.h3,
                modifier = Modifier.constrainAs(title) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start, margin = 24.dp)
                    end.linkTo(parent.end, margin = 24.dp)
                    width = Dimension.fillToConstraints
                }
            )
            // The title fills the width between 24dp margins. ModalContentConstraints places the
            // body column relative to the title.
            Column(modifier = Modifier.constrainAs(body, ModalContentConstraints(title))) {
                Text(
                    text = stringResource(R.string.open_chat_modal_body),
                    style = MaterialTheme.typography.body1
                )
                Spacer(modifier = Modifier.height(24.dp))
                // openChatClicked runs before dismissDialog, so the view model is told about the
                // tap before the dialog starts to close.
                CapsulePrimaryButton(
                    onClick = {
                        viewModel.openChatClicked()
                        dismissDialog()
                    },
                    text = stringResource(R.string.chat_with_us)
                )
            }
        }
    }

    /**
     * dismissDialog exposes dismiss under a public name, so the sheet content can close the
     * dialog.
     */
    fun dismissDialog() {
        dismiss()
    }
}
