package com.module.bff.models.pharmakon.models

import com.module.core.models.account.Account
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents the response body for a Pharmakon account information retrieval request.
 *
 * This class corresponds to the JSON structure returned by the Pharmakon API endpoint
 * that provides details about a user's account.
 *
 * @property included A list of additional entities included in the response,
 * such as related account information.
 * @property data A list of primary data entities returned by the API.
 */
@JsonClass(generateAdapter = true)
data class PharmakonAccountInfoResponseBody(
    @Json(name = "included")
    val included: List<PharmakonEntity>? = null,
    @Json(name = "data")
    val data:  List<PharmakonEntity>? = null
) {

    /**
     * Converts the Pharmakon response body to a module [Account].
     */
    fun toAccount(): Account {
        // included is required and null throws. A null or missing data only leaves userId null.
        val included = included ?: throw IllegalArgumentException(
            "Required value (included) was null."
        )

        // The first entity of type User is used, and without one userId is null.
        val userEntity = data?.find {
            it.type == PharmakonConstants.TYPE_USER
        }
        val userId = userEntity?.id

        // Only the first Account entity counts. None found throws.
        val accountEntity = included.find {
            it.type == PharmakonConstants.TYPE_ACCOUNT
        } ?: throw IllegalArgumentException(
            "Required value (accountEntity) was null."
        )

        // An Account entity without an id is rejected.
        val accountId = accountEntity.id ?: throw IllegalArgumentException(
            "Required value (accountId) was null."
        )

        return Account(
            id = accountId,
            userId = userId
        )
    }
}
