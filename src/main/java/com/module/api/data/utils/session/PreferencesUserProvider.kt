/*
 * Persists the current account id and user id as two string preferences. storeAccount overwrites
 * both keys on every call. clear writes null to both keys, and the getters use null as the default
 * when a key is absent.
 */
package com.module.api.data.utils.session

import com.module.api.data.Preferences
import com.module.api.data.UserProvider
import com.module.core.models.account.Account

internal class PreferencesUserProvider(
    private val preferences: Preferences
) : UserProvider {

    override fun storeAccount(account: Account) {
        preferences.putString("accountId", account.id)
        preferences.putString("userId", account.userId)
    }

    override fun getAccountId(): String? {
        return preferences.getString("accountId", null)
    }

    override fun getUserId(): String? {
        return preferences.getString("userId", null)
    }

    override fun clear() {
        preferences.putString("accountId", null)
        preferences.putString("userId", null)
    }
}
