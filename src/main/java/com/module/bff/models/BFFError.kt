/*
 * Models an error body as four optional strings, and turns a failed Retrofit response into a
 * BFFThrowable holding that error and the request's encoded URL path.
 */
package com.module.bff.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import retrofit2.Response

@JsonClass(generateAdapter = true)
data class BFFError(
    @Json(name = "errorCode")
    val errorCode: String? = null,
    @Json(name = "flavorText")
    val flavorText: String? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "stackTrace")
    val stackTrace: String? = null
)

fun Response<*>.toBFFThrowable(): BFFThrowable {
    /**
     * A missing body becomes an empty string, and a malformed one makes fromJson throw.
     * runCatching turns either case into null, and the code then falls back to an empty BFFError.
     */
    val responseJson = errorBody()?.string() ?: ""
    val path = raw().request.url.encodedPath
    val mBFFError = runCatching {
        Moshi.Builder().build().adapter<BFFError>(BFFError::class.java)
            .fromJson(responseJson)
    }.getOrNull()
    return mBFFError?.let { BFFThrowable(it, path) } ?: BFFThrowable(
        BFFError(),
        path,
    )
}
