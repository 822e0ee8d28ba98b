/*
 * A singleton CapsuleEvent with no payload, used as a plain signal.
 */
package com.rennolin.capsule.core.events

object PhotoUploadError : CapsuleEvent
