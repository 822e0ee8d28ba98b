/*
 * Lets callers collect only one event type from a bus's shared flow, skipping every other event.
 */
@file:JvmName("EventBusKt")

package com.rennolin.capsule.core.events

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

inline fun <reified T : CapsuleEvent> EventBus.subscribeToEvent(): Flow<T> = events.filterIsInstance<T>()
