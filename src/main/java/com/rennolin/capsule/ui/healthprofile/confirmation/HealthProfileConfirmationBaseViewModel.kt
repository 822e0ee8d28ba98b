/*
 * Turns the confirmation screen's dismiss and chat actions into navigation commands. Each handler
 * launches a coroutine in viewModelScope and sends a pop of the health profile graph through
 * navigationChannel, which the screen must collect to actually navigate.
 */
package com.rennolin.capsule.ui.healthprofile.confirmation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.rennolin.capsule.HealthProfileNavGraphDirections
import com.rennolin.capsule.core.events.ChatWithUsCapsuleEvent
import com.rennolin.capsule.core.events.EventBus
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.api.data.report.ErrorReporter
import kotlinx.coroutines.channels.Channel

class HealthProfileConfirmationBaseViewModel(
    private val eventBus: EventBus,
    private val errorReporter: ErrorReporter
) : ViewModel() {
    /**
     * With no capacity given this is a rendezvous channel, so each send suspends until a collector
     * receives the direction.
     */
    val navigationChannel = Channel<NavDirections>()

    fun onDismiss() {
        viewModelScope.safeLaunch(errorReporter = errorReporter) {
            navigationChannel.send(
                HealthProfileNavGraphDirections.popHealthProfileNavGraph()
            )
        }
    }

    fun onChatWithUs() {
        viewModelScope.safeLaunch(errorReporter = errorReporter) {
            // The chat event goes out before the pop is sent, so it is posted even while the send
            // below waits for a collector.
            eventBus.send(ChatWithUsCapsuleEvent())

            navigationChannel.send(
                HealthProfileNavGraphDirections.popHealthProfileNavGraph()
            )
        }
    }
}
