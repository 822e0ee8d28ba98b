/*
 * Passes a polled home-screen prescriptions response unchanged to processAccountPrescriptions and
 * adds no handling of its own.
 */
package com.rennolin.capsule.ui.home

import com.module.core.models.account.AccountPrescriptions
import com.module.core.models.common.DataResponse

suspend fun HomeViewModel.pollHomeScreenResponseHandler(
    accountPrescriptions: DataResponse<AccountPrescriptions>
) {
    processAccountPrescriptions(accountPrescriptions)
}
