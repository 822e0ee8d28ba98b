package com.module.api.data

import com.module.core.models.account.Account

interface UserProvider {
    /**
     * Both ids are nullable, so callers must handle null before using them.
     */
    val accountId: String?
    val userId: String?
    fun storeAccount(account: Account)
    fun clear()
}
