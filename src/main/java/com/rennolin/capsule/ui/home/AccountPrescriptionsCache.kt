/*
 * Immutable status cache keyed by prescription id; each mutator returns a new copy, so callers
 * must keep the returned instance. Entries flagged stale stay until clearStaleCache drops them.
 */
package com.rennolin.capsule.ui.home

import com.module.core.models.prescriptions.PrescriptionStatus

data class AccountPrescriptionsCache(
    val activePrescriptionCache : Map<String, PrescriptionCache> = emptyMap()
)
{
    fun isEmpty(): Boolean {
        return activePrescriptionCache.isEmpty()
    }

    fun clearStaleCache(): AccountPrescriptionsCache {
        // Keeps only entries not flagged stale.
        val updatedCache = activePrescriptionCache.toMutableMap().filterValues { !it.isStale }
        return copy(activePrescriptionCache = updatedCache)
    }

    fun setPrescriptionStatus(
        prescriptionId: String,
        status: PrescriptionStatus,
        isStale: Boolean = false
    ): AccountPrescriptionsCache {
        val updatedCache = activePrescriptionCache.toMutableMap()
        // A repeated id overwrites the previous entry, replacing status and staleness together.
        updatedCache[prescriptionId] = PrescriptionCache(
            status,
            isStale = isStale,
        )
        return copy(activePrescriptionCache = updatedCache)
    }

    fun removePrescriptionStatus(prescriptionId: String): AccountPrescriptionsCache {
        val updatedCache = activePrescriptionCache.toMutableMap()
        // Removing an absent id leaves the entries unchanged but still returns a new copy.
        updatedCache.remove(prescriptionId)
        return copy(activePrescriptionCache = updatedCache)
    }
}
