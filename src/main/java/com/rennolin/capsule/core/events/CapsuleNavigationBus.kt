package com.rennolin.capsule.core.events

import android.annotation.SuppressLint
import android.content.Intent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onEach

/**
 * Singleton [NavigationBus] implementation for Capsule
 */
object CapsuleNavigationBus : NavigationBus {
    /**
     * Keeps only the latest intent, so a subscriber that starts after send still receives it. A
     * newer send replaces it.
     */
    private val intents = MutableSharedFlow<Intent>(1, 0)

    override suspend fun send(intent: Intent) {
        intents.emit(intent)
    }

    @SuppressLint("CheckResult")
    override fun subscribe(handler: (Intent) -> Boolean): Flow<Intent> = intents.onEach {
        // Responsibility here is to clear the handled intent when it has been successfully handled. This
        // ensures the action that the intent yields is not performed again.
        if (handler(it)) {
            intents.resetReplayCache()
        }
    }


    /**
     * Null when nothing was sent or the replay cache was reset.
     */
    override fun last(): Intent? = intents.replayCache.lastOrNull()

    override fun clear() = intents.resetReplayCache()
}
