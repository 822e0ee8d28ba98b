/*
 * Signals three error conditions to listeners through separate channels. Each channel is created
 * with default capacity, so it is a rendezvous channel and every send suspends until a receiver
 * takes the value.
 */
package com.module.bff.models

import kotlinx.coroutines.channels.Channel

class CapsuleNetworkErrorResponseHandler {
    /**
     * Each of these three channels only ever carries true from the methods below.
     */
    val sessionExpiredChannel = Channel<Boolean>()
    val upgradeRequiredChannel = Channel<Boolean>()
    val maintenanceRequiredChannel = Channel<Boolean>()

    suspend fun onAuthSessionExpired() {
        sessionExpiredChannel.send(true)
    }

    suspend fun onUpgradeRequired() {
        upgradeRequiredChannel.send(true)
    }

    suspend fun onMaintenanceRequired() {
        maintenanceRequiredChannel.send(true)
    }
}
