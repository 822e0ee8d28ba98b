package com.rennolin.capsule.core.events

import android.content.Intent
import kotlinx.coroutines.flow.Flow

/**
 * Global fragment navigation bus for Capsule.
 */
interface NavigationBus {
    /**
     * The handler returns true once it has handled the intent, which clears the replayed intent.
     */
    fun subscribe(handler: (Intent) -> Boolean): Flow<Intent>
    suspend fun send(intent: Intent)
    fun last(): Intent?
    fun clear()
}
