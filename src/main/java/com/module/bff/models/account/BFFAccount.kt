/*
 * Converts a decoded account payload into the core Account, throwing IllegalArgumentException when
 * id or user is absent.
 */
package com.module.bff.models.account

import com.module.bff.models.BFFUser
import com.module.core.models.account.Account
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFAccount(
    @Json(name = "id") val id: String? = null,
    @Json(name = "user") val user: BFFUser? = null,
) {
    /**
     * Id is checked before user, so a payload missing both names id in its message.
     */
    fun toAccount() = Account(
        id = requireNotNull(id) { "Required value (id) was null." },
        userId = requireNotNull(user) { "Required value (user) was null." }.id
    )
}
