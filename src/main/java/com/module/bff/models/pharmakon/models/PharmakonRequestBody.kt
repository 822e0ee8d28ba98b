package com.module.bff.models.pharmakon.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.collections.mapOf

/**
 * A PharmakonRequestBody is the wrapper for a JSON:API Document used to request a
 * Pharmakon operation.
 * All Pharmakon [entities][PharmakonEntity] have a root of "data" in order to communicate the required
 * information to the service for the operation.
 *
 * @param data PharmakonEntity required top level "data" object for a request.
 * @see PharmakonEntity models field values in this data-centric body as a key->value structure map
 */
@JsonClass(generateAdapter = true)
public data class PharmakonRequestBody(
    @Json(name = "data") val data: PharmakonEntity,
) {
    /**
     * Factory for request bodies with fixed entity types.
     */
    public companion object {
        /**
         * @param emailAddress String of an email string formatted address
         * @return [PharmakonRequestBody] with [attributes] set to `[ "email"=emailAddress ]`
         */
        public fun passwordResetRequest(emailAddress: String): PharmakonRequestBody {
            // Only type and attributes are set, and id keeps its constructor default. The address
            // goes into the map unchanged under "email".
            return PharmakonRequestBody(
                data = PharmakonEntity(
                    type = "AccountPasswordReset",
                    attributes = mapOf("email" to emailAddress)
                )
            )
        }
    }
}
