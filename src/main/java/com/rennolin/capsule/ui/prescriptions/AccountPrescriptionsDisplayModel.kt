/*
 * Turns an account's pending and active prescriptions into a display model by mapping each source
 * element through the matching child display model factory, in source order. Only the active
 * branch receives the in-bag id set and lifecycle flag.
 */
package com.rennolin.capsule.ui.prescriptions

import com.module.core.models.account.AccountPrescriptions

data class AccountPrescriptionsDisplayModel(
    val pendingPrescriptions: List<PendingPrescriptionDisplayModel>,
    val activePatientPrescriptions: List<ActivePatientPrescriptionsDisplayModel>
) {

    val hasPendingPrescriptions get() = pendingPrescriptions.isNotEmpty()

    /**
     * Flattens across patient groups, so groups with empty lists don't count: two patients with
     * zero active prescriptions each yields false.
     */
    val hasActivePrescriptions get() = activePatientPrescriptions.flatMap { it.activePrescriptions }.isNotEmpty()

    companion object {

        fun fromAccountPrescriptions(
            accountPrescriptions: AccountPrescriptions,
            inBagPrescriptionIds: Set<String>,
            prescriptionLifecycleFlag: Boolean
        ) =
            AccountPrescriptionsDisplayModel(
                accountPrescriptions.pendingPrescriptions.map {
                    PendingPrescriptionDisplayModel.fromPendingPrescription(
                        it
                    )
                },
                accountPrescriptions.activePrescriptions.map {
                    ActivePatientPrescriptionsDisplayModel.fromActivePatientPrescriptions(
                        it,
                        inBagPrescriptionIds,
                        prescriptionLifecycleFlag
                    )
                }
            )
    }
}
