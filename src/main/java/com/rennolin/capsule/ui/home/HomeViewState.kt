/*
 * Holds the immutable home screen state and derives the prescriptions to show from it. The
 * server-provided account prescriptions have each active prescription's status replaced by any
 * cached status. The merged result is then combined with the ids of prescriptions in the cart to
 * build the display model. The companion rebuilds per-patient section visibility from the active
 * prescriptions.
 */
package com.rennolin.capsule.ui.home

import com.rennolin.capsule.design.system.commonUI.AlertConfirmationMessage
import com.rennolin.capsule.design.system.commonUI.AlertMessage
import com.rennolin.capsule.ui.prescriptions.AccountPrescriptionsDisplayModel
import com.module.core.models.BannerDisplayModel
import com.module.core.models.CartItems
import com.module.core.models.OrderSummary
import com.module.core.models.Patient
import com.module.core.models.account.AccountPrescriptions
import com.module.core.models.prescriptions.ActivePrescription

data class HomeViewState(
    val showContent: Boolean = false,
    val bffAccountPrescriptions: AccountPrescriptions? = null,
    val accountPrescriptionsCache: AccountPrescriptionsCache = AccountPrescriptionsCache(),
    val cartItems: CartItems? = null,
    val patientSectionVisibility: Map<Patient, Boolean> = emptyMap(),
    val enableRefillStatus: Boolean = false,
    val showTransferPizzaTracker: Boolean = false,
    val canArchive: Boolean = true,
    val orderToDisplay: OrderSummary? = null,
    val alertMessage: AlertMessage? = null,
    val bannerDisplayModel: BannerDisplayModel = BannerDisplayModel.EMPTY,
    val showAlertBanner: Boolean = false,
    val alertConfirmationMessage: AlertConfirmationMessage? = null,
) {
    /**
     * Computed once per instance, on first read; copy() produces a new instance that computes it
     * again.
     */
    val accountPrescriptions: AccountPrescriptions? by lazy {
        when {
            // When the cache reports empty, the server value is returned unchanged, including
            // null.
            accountPrescriptionsCache.isEmpty() ->
                bffAccountPrescriptions
            bffAccountPrescriptions != null -> {
                val prescriptions = bffAccountPrescriptions
                val activePrescriptions = prescriptions.activePrescriptions
                    .map {
                        // Only the nested prescription lists are rewritten, and an entry gets the
                        // cached status only when its id has a cache entry.
                        it.copy(
                            prescriptions = it.prescriptions.overrideWithCache(accountPrescriptionsCache)
                        )
                    }

                // Pending prescriptions pass through unchanged; only active ones take cache
                // overrides.
                bffAccountPrescriptions.copy(
                    pendingPrescriptions = bffAccountPrescriptions.pendingPrescriptions,
                    activePrescriptions = activePrescriptions
                )
            }

            else ->
                null
        }
    }

    /**
     * Recomputed on every read, unlike accountPrescriptions. Cart prescriptions are passed as a
     * set of ids, which is empty when there is no cart.
     */
    val accountPrescriptionsDisplayModels: AccountPrescriptionsDisplayModel? get() = accountPrescriptions?.let {
        AccountPrescriptionsDisplayModel.fromAccountPrescriptions(
            it,
            cartItems?.prescriptions?.map(ActivePrescription::id)?.toSet() ?: setOf(),
            enableRefillStatus
        )
    }

    companion object {
        /**
         * Initialise the [Map] of [patientSectionVisibility] using the [accountPrescriptions] to find out which patients are in the prescription list. Then map them
         * against the existing [patientSectionVisibility] set to keep their same status or default to expanded.
         *
         * @see patientSectionVisibility
         */
        fun initializeVisibility(
            patientSectionVisibility: Map<Patient, Boolean>,
            accountPrescriptions: AccountPrescriptions
        ): Map<Patient, Boolean> =
            HashMap<Patient, Boolean>().apply {
                accountPrescriptions
                    .activePrescriptions.forEach {
                        // Patients absent from the active list are dropped, and new patients
                        // default to true. For example, an existing {A=false} with active patients
                        // A and B gives {A=false, B=true}.
                        this[it.patient] = patientSectionVisibility[it.patient] ?: true
                    }
            }
    }
}
