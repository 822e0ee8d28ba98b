/*
 * initialize yields the session's Account in a DataResponse; clear suspends.
 */
package com.module.api.data

import com.module.core.models.account.Account
import com.module.core.models.common.DataResponse

interface SessionManager {
    suspend fun initialize(): DataResponse<Account>
    suspend fun clear()
}
