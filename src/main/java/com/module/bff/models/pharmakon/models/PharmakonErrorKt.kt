@file:JvmName("PharmakonErrorKt")

package com.module.bff.models.pharmakon.models

import com.module.bff.models.InvalidJSONResponseError
import com.squareup.moshi.Moshi
import retrofit2.Response

/**
 * Reads the error body of this `Response` as a Pharmakon error list.
 *
 * @see PharmakonThrowable
 * @throws InvalidJSONResponseError
 * @receiver Response<*>
 * @return PharmakonThrowable the first error converted to a Pharmakon domain error
 */
public fun Response<*>.toPharmakonThrowable(): PharmakonThrowable {
    // A new Moshi is built per call. A missing body becomes an empty string. A null result, or no
    // errors at all, raises InvalidJSONResponseError. Only the first error is kept.
    return Moshi.Builder().build()
        .adapter(PharmakonErrorList::class.java)
        .fromJson(this.errorBody()?.string().orEmpty())
        ?.errors?.firstOrNull()?.let { pharmakonError -> PharmakonThrowable(pharmakonError) }
        ?: throw InvalidJSONResponseError(PharmakonError::class)
}
