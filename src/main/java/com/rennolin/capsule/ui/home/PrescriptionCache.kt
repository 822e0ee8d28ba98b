/*
 * Pairs a prescription status with a staleness flag that defaults to false.
 */
package com.rennolin.capsule.ui.home

import com.module.core.models.prescriptions.PrescriptionStatus

data class PrescriptionCache(
        val status: PrescriptionStatus,
        val isStale: Boolean = false
)
