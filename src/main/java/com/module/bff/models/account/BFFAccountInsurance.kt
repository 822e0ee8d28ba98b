/*
 * Maps the account insurance JSON model, parsed through a Moshi-generated adapter, to
 * AccountInsurance.
 */
package com.module.bff.models.account

import com.module.bff.models.BFFActiveInsurance
import com.module.bff.models.BFFPendingInsurance
import com.module.core.models.account.AccountInsurance
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFAccountInsurance(
    @Json(name = "activeInsurances")
    val activeInsurances: List<BFFActiveInsurance>?,
    @Json(name = "pendingInsurance")
    val pendingInsurance: BFFPendingInsurance?
) {
    /**
     * A null activeInsurances becomes an empty list, while a null pendingInsurance stays null.
     */
    fun toAccountInsurance(): AccountInsurance {
        return AccountInsurance(
            activeInsurances.orEmpty().map { it.toActiveInsurance() },
            pendingInsurance?.toPendingInsurance()
        )
    }
}
