/*
 * Turns the delete-account screen's actions into effects. Opening a web view and navigating up are
 * sent as values on two channels, while deleting the account posts a chat-with-us event with a
 * preset message. Each send runs in viewModelScope through safeLaunch with the error reporter.
 */
package com.rennolin.capsule.ui.deleteaccount

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.core.events.ChatWithUsCapsuleEvent
import com.rennolin.capsule.core.events.EventBus
import com.rennolin.capsule.ui.chat.ChatFragmentParams
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.api.data.report.ErrorReporter
import com.module.api.data.utils.utils.UIText
import kotlinx.coroutines.channels.Channel

class DeleteAccountViewModel(
    private val resources: Resources,
    private val eventBus: EventBus,
    private val errorReporter: ErrorReporter,
) : ViewModel() {

    /**
     * Both channels have the default rendezvous capacity, so each send suspends its coroutine
     * until a receiver takes the value.
     */
    val navigationChannel = Channel<NavDirections>()
    val navigateUpChannel = Channel<Unit>()

    fun openWebView(url: String) {
        // Only the privacy policy URL gets a title. Any other URL navigates with an empty title.
        val title = when (url) {
            resources.getString(R.string.privacy_policy_url_native) -> resources.getString(R.string.privacy_policy)
            else -> ""
        }
        viewModelScope.safeLaunch(errorReporter) {
            val direction = DeleteAccountFragmentDirections.navigateToWebView(url, title)
            navigationChannel.send(direction)
        }
    }

    fun onDeleteAccount() {
        // This does not delete the account here. It asks the event bus to open chat with the
        // deletion message.
        viewModelScope.safeLaunch(errorReporter) {
            val chatParams = ChatFragmentParams(
                UIText.ResourceText(R.string.delete_account_chat_message)
            )
            eventBus.send(ChatWithUsCapsuleEvent(chatParams))
        }
    }

    fun onCancel() {
        viewModelScope.safeLaunch(errorReporter) {
            navigateUpChannel.send(Unit)
        }
    }
}
