/*
 * Builds a custom snackbar on Material's transient bottom bar, with a CapsuleSnackBarView as its
 * content. make fills in the message and action text, wires debounced clicks that dismiss the bar,
 * and hooks the show and dismiss callbacks. makeDelayedConfirmationSnackBar maps an
 * AlertConfirmationMessage onto make.
 */
package com.rennolin.capsule.design.system.components.snackBar

import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.rennolin.capsule.design.system.commonUI.AlertConfirmationMessage
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.module.api.data.utils.utils.UIText
import com.module.api.data.utils.utils.getValue
import com.module.bff.util.setDebounceClickListener

class CapsuleSnackBar(
    parent: ViewGroup,
    content: CapsuleSnackBarView,
) : BaseTransientBottomBar<CapsuleSnackBar>(parent, content, content) {

    /**
     * Clears the bar's own background and padding so that only the custom view's styling shows.
     */
    init {
        view.apply {
            setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
            setPadding(0, 0, 0, 0)
        }
    }

    companion object {
        fun make(
            viewGroup: ViewGroup,
            text: UIText,
            actionText: UIText? = null,
            onActionClick: () -> Unit = {},
            onMessageShown: () -> Unit = {},
            onDismiss: (Boolean) -> Unit = {},
        ): CapsuleSnackBar {
            val snackBarView =
                CapsuleSnackBarView(viewGroup.context)
            // Set by the action click before dismiss(), so onDismissed reports whether the action
            // closed the bar. A tap on the root leaves it false.
            var isActionClicked = false
            return CapsuleSnackBar(
                viewGroup,
                snackBarView
            ).apply {
                with(snackBarView.binding) {
                    message.text = text.getValue(viewGroup.context)
                    action.text = actionText?.getValue(viewGroup.context)
                    action.setDebounceClickListener {
                        onActionClick()
                        isActionClicked = true
                        dismiss()
                    }
                    root.setDebounceClickListener {
                        dismiss()
                    }
                }
                addCallback(object : BaseTransientBottomBar.BaseCallback<CapsuleSnackBar>() {
                    override fun onShown(transientBottomBar: CapsuleSnackBar?) {
                        onMessageShown()
                    }

                    // Runs for every dismissal cause. The event code is ignored, and only the
                    // action flag is forwarded.
                    override fun onDismissed(transientBottomBar: CapsuleSnackBar?, event: Int) {
                        onDismiss(isActionClicked)
                    }

                })
            }
        }

        /**
         * Confirms on any dismissal except an action tap. For example, a timeout or a root tap
         * calls onConfirm, while tapping cancel calls only onCancel.
         */
        fun makeDelayedConfirmationSnackBar(
            viewGroup: ViewGroup,
            confirmationMessage: AlertConfirmationMessage,
        ): CapsuleSnackBar = make(
            viewGroup = viewGroup,
            text = confirmationMessage.text,
            actionText = confirmationMessage.cancelLabel,
            onActionClick = confirmationMessage.onCancel,
            onDismiss = { manuallyDismissedWithCancel ->
                if(!manuallyDismissedWithCancel) confirmationMessage.onConfirm()
            }
        )
    }

}
