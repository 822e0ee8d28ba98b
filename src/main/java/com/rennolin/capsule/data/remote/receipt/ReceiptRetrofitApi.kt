/*
 * Retrofit endpoint that fetches an order's receipt as a raw body, with the order id in the path
 * and the token as a query parameter.
 */
package com.rennolin.capsule.data.remote.receipt

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ReceiptRetrofitApi {
    @GET("/v2/order/{orderId}/receipt")
    suspend fun fetchReceiptPDF(
        @Path("orderId") orderId: String,
        @Query("token") token: String
    ): Response<ResponseBody>
}
