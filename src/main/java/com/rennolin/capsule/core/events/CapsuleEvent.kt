package com.rennolin.capsule.core.events

/**
 * Interface/signature for all Capsule events.
 */
interface CapsuleEvent
