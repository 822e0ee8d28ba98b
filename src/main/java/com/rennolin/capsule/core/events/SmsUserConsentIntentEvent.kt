/*
 * A CapsuleEvent that carries an Android Intent to whoever handles it.
 */
package com.rennolin.capsule.core.events

import android.content.Intent

data class SmsUserConsentIntentEvent(
    val intent: Intent
) : CapsuleEvent
