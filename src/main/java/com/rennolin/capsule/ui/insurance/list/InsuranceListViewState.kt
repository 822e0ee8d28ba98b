/*
 * Holds the insurance list screen state. By default it is loading, with no items and no error.
 */
package com.rennolin.capsule.ui.insurance.list

import com.rennolin.capsule.ui.error.ErrorDisplayModel

data class InsuranceListViewState(
    val isLoading: Boolean = true,
    val activeInsurances: List<InsuranceItemDisplayModel> = emptyList(),
    val pendingInsurance: PendingInsuranceItemDisplayModel? = null,
    val errorState: ErrorDisplayModel? = null,
){
    /**
     * Only true when there are no active and no pending insurances, whatever isLoading or
     * errorState hold.
     */
    val isEmptyState: Boolean
    get() = activeInsurances.isEmpty() && pendingInsurance == null
}
