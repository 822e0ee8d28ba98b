/*
 * Groups an account's active insurances with at most one pending insurance, which is null when
 * none is given.
 */
package com.module.core.models.account

import com.module.core.models.ActiveInsurance
import com.module.core.models.PendingInsurance

data class AccountInsurance(
    val activeInsurances: List<ActiveInsurance>,
    val pendingInsurance: PendingInsurance? = null,
)
