/*
 * Screen state for account info, with three display flags, the loaded detail, and an optional
 * error model.
 */
package com.rennolin.capsule.ui.accountinfo

import com.rennolin.capsule.ui.error.ErrorDisplayModel
import com.module.core.models.account.AccountDetail

data class AccountInfoState(
    val showLoading: Boolean,
    val showContent: Boolean,
    val showError: Boolean,
    val accountDetail: AccountDetail?,
    val errorDisplayModel: ErrorDisplayModel? = null
)
