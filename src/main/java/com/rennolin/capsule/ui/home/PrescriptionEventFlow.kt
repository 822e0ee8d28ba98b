/*
 * Keeps only prescription archive and unarchive events from a CapsuleEvent flow. The result is
 * still typed Flow<CapsuleEvent>, so collectors must check which one arrived.
 */
package com.rennolin.capsule.ui.home

import com.rennolin.capsule.core.events.CapsuleEvent
import com.rennolin.capsule.core.events.PrescriptionArchivedEvent
import com.rennolin.capsule.core.events.PrescriptionUnarchivedEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

fun prescriptionEventFlow(source: Flow<CapsuleEvent>) =
    source.filter { event ->
        event is PrescriptionUnarchivedEvent ||
                event is PrescriptionArchivedEvent
    }
