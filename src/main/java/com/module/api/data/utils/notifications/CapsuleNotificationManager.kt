/*
 * Ties the signed-in account to the Urban Airship contact by passing the account id to identify.
 */
package com.module.api.data.utils.notifications

import com.module.api.data.NotificationManager
import com.module.core.models.account.Account
import com.urbanairship.UAirship

internal class CapsuleNotificationManager: NotificationManager {

    override fun setUserInfo(account: Account) {
        UAirship.shared().contact.identify(account.id)
    }

}
