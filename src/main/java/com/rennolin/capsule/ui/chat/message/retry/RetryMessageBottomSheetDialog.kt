/*
 * Shows a bottom sheet that offers to resend a failed chat message or send it as SMS, and hands
 * the choice back as a fragment result under REQUEST_KEY. Opening the sheet logs a viewed event.
 * Tapping an option logs a selected event, posts a bundle holding the chosen RetryMessageType and
 * the message from the navigation arguments, then dismisses. The allowSMSRetry argument is passed
 * to the content to govern the SMS option.
 */
package com.rennolin.capsule.ui.chat.message.retry

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.module.analytic.analytics.AnalyticsTracker
import com.module.analytic.analytics.chat.SelectedChatErrorActionAnalyticsEvent
import com.module.analytic.analytics.chat.ViewedChatErrorActionAnalyticsEvent
import org.koin.android.ext.android.getKoinScope

class RetryMessageBottomSheetDialog: BottomSheetDialogFragment() {

    private val args: RetryMessageBottomSheetDialogArgs by navArgs()
    /**
     * Resolved from the fragment's Koin scope when the instance is created.
     */
    private val analyticsTracker: AnalyticsTracker = getKoinScope().get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged in onCreate rather than onCreateView, so a rebuilt view does not log the viewed
        // event again.
        analyticsTracker.trackEvent(ViewedChatErrorActionAnalyticsEvent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                CapsuleTheme {
                    RetryMessageDialogContent(
                        onRetryClicked = { dismissWithRetryType(RetryMessageType.RETRY_SEND) },
                        onSendAsSMSClicked = { dismissWithRetryType(RetryMessageType.SEND_AS_SMS) },
                        allowSMSRetry = args.allowSMSRetry
                    )
                }
            }
        }
    }

    /**
     * Tracks the choice, posts the result, then closes the sheet; each RetryMessageType maps to
     * exactly one analytics Type.
     */
    private fun dismissWithRetryType(retryMessageType: RetryMessageType) {
        analyticsTracker.trackEvent(
            SelectedChatErrorActionAnalyticsEvent(
                type = when (retryMessageType) {
                    RetryMessageType.SEND_AS_SMS -> SelectedChatErrorActionAnalyticsEvent.Type.SMS
                    RetryMessageType.RETRY_SEND -> SelectedChatErrorActionAnalyticsEvent.Type.RETRY
                }
            )
        )
        setFragmentResult(
            REQUEST_KEY,
            bundleOf(
                ARG_RETRY_TYPE to retryMessageType,
                ARG_MESSAGE to args.message
            )
        )
        dismiss()
    }

    companion object {
        const val REQUEST_KEY = "retry_message"
        const val ARG_RETRY_TYPE = "retry_type"
        const val ARG_MESSAGE = "message"
    }
}
