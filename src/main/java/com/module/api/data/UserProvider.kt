package com.module.api.data

import com.module.core.models.account.Account

interface UserProvider {
    /**
     * Both ids are nullable, so callers must handle null before using them. Callers read them
     * both as properties and through getAccountId()/getUserId(); the properties' JVM getters are
     * renamed so that the two forms can stand side by side.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("accountIdValue")
    val accountId: String? get() = getAccountId()

    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("userIdValue")
    val userId: String? get() = getUserId()

    fun getAccountId(): String?
    fun getUserId(): String?
    fun storeAccount(account: Account)
    fun clear()
}
