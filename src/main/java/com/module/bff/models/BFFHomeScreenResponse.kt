/*
 * Holds the home screen's active and pending prescription lists and the sorting flag, and maps
 * them into the core AccountPrescriptions model.
 */
package com.module.bff.models

import com.module.core.models.account.AccountPrescriptions
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFHomeScreenResponse(
    @Json(name = "active") val active: List<BFFPatientItemsPair>? = null,
    @Json(name = "pending") val pending: List<BFFPendingPrescription>? = null,
    @Json(name = "showSorting") val showSorting: Boolean? = null,
) {
    /**
     * This is computed again on every access. A null list becomes an empty list, and otherwise
     * each element is mapped, with pending passed first and active second.
     */
    val accountPrescriptions: AccountPrescriptions get() {
        val pending = this.pending?.map { it.toPendingPrescription() } ?: emptyList()
        val active = this.active?.map { it.toPatientPrescriptions() } ?: emptyList()
        return AccountPrescriptions(
            requireNotNull(pending) { "Required value (pendingPatientScripts) was null." },
            requireNotNull(active) { "Required value (activePatientScripts) was null." },
        )
    }
}
