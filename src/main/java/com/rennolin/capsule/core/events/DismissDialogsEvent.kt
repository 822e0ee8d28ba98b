package com.rennolin.capsule.core.events

/**
 * Triggers any fragment/dialog listening to it to dismiss itself if it's
 * currently being shown.
 */
object DismissDialogsEvent : CapsuleEvent
