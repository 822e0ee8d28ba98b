package com.module.api.data

import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Url

/**
 * Retrofit call that PUTs a raw body to a full URL given on each call.
 */
interface FileStorageRetrofitAPI {
    @PUT
    suspend fun uploadAttachment(
        @Url url: String,
        @Body requestBody: RequestBody
    ): Response<Unit>
}
