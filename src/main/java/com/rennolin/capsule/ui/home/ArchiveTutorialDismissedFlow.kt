/*
 * Narrows a CapsuleEvent flow to ArchiveTutorialDismissedEvent items, but the result is still
 * typed Flow<CapsuleEvent>.
 */
package com.rennolin.capsule.ui.home

import com.rennolin.capsule.core.events.ArchiveTutorialDismissedEvent
import com.rennolin.capsule.core.events.CapsuleEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

fun archiveTutorialDismissedEventFlow(source: Flow<CapsuleEvent>) =
    source.filter { event -> event is ArchiveTutorialDismissedEvent }
