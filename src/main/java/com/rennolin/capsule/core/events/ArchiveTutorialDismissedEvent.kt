package com.rennolin.capsule.core.events

//emited when a tutorial tooltip in the Archive is dismissed
data class ArchiveTutorialDismissedEvent(val medicationId: String) : CapsuleEvent
