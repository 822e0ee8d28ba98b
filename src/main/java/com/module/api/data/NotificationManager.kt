/*
 * Hands account details to a notification service through setUserInfo.
 */
package com.module.api.data

import com.module.core.models.account.Account

interface NotificationManager {
    fun setUserInfo(account: Account)
}
