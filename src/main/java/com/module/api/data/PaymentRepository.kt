/*
 * Declares suspending calls to list, add and delete an account's credit cards; a card is added
 * from a token string, not from card fields.
 */
package com.module.api.data

import com.module.core.models.CreditCard
import com.module.core.models.common.DataResponse

interface PaymentRepository {
    suspend fun fetchCreditCards(accountId: String): DataResponse<List<CreditCard>>
    suspend fun createCreditCard(accountId: String, cardToken: String): DataResponse<CreditCard>
    suspend fun deleteCreditCard(accountId: String, creditCardId: String): DataResponse<Unit>
}
