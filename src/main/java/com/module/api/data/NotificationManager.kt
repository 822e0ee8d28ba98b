package com.module.api.data

import com.module.core.models.account.Account

interface NotificationManager {
    /**
     * Despite the parameter name, takes the whole Account.
     */
    fun setUserInfo(userId: Account)
}
