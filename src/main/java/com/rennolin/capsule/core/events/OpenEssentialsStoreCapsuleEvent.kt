package com.rennolin.capsule.core.events

import com.module.analytic.analytics.OTCSource

/**
 * Event to trigger opening the Essentials Store.
 */
data class OpenEssentialsStoreCapsuleEvent(val source: OTCSource) : CapsuleEvent
