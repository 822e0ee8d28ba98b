/*
 * Wires the receipt API into Koin: a qualified Retrofit singleton, then a ReceiptRetrofitApi
 * singleton that the second definition creates from it.
 */
package com.module.bff.di

import com.rennolin.capsule.data.remote.receipt.ReceiptRetrofitApi
import com.module.bff.models.environment.Environment
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

const val RECEIPT_RETROFIT = "receipt_retrofit"

/**
 * Koin Module enabling Networking
 */
val receiptNetworkingModule = module {
    // The qualifier here must match the lookup in the ReceiptRetrofitApi definition below, or
    // resolution fails.
    single<Retrofit>(named(RECEIPT_RETROFIT)) {
        Retrofit.Builder()
            .baseUrl(get<Environment>().receiptBaseURL)
            .client(get<OkHttpClient>(named("capsule_okhttp_client")))
            .build()
    }

    single<ReceiptRetrofitApi> {
        get<Retrofit>(named(RECEIPT_RETROFIT)).create(ReceiptRetrofitApi::class.java)
    }
}
