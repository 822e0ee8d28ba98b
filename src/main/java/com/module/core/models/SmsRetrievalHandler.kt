/*
 * Forwards each received intent through an unbuffered channel, so onUserContentIntentReceived
 * suspends until a collector takes it.
 */
package com.module.core.models

import android.content.Intent
import kotlinx.coroutines.channels.Channel

class SmsRetrievalHandler {
    val userConsentIntentChannel = Channel<Intent>()

    suspend fun onUserContentIntentReceived(intent: Intent) {
        userConsentIntentChannel.send(element = intent)
    }
}
