/*
 * Owns one rendezvous Unit channel; every getter call returns that same instance.
 */
package com.rennolin.capsule.ui.login

import kotlinx.coroutines.channels.Channel

class LogOutHandler {

    private val logOutChannel = Channel<Unit>()

    fun getLogOutChannel(): Channel<Unit> {
        return logOutChannel
    }
}
