/*
 * Registers Koin singletons that chain into the file storage Retrofit API: a qualified Moshi feeds
 * the response converter, a qualified OkHttp client adds the read timeout and logging, and the
 * Retrofit built from both creates the unqualified FileStorageRetrofitAPI binding. Koin builds
 * each single lazily on first lookup, so declaration order does not matter.
 */
package com.module.bff.di

import com.module.api.data.FileStorageRetrofitAPI
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Qualifier names keep these instances apart from other Moshi, OkHttpClient and Retrofit bindings
 * of the same type.
 */
const val FILE_STORAGE_MOSHI = "file_storage_moshi"
const val FILE_STORAGE_OKHTTP_CLIENT = "file_storage_okhttp_client"
const val FILE_STORAGE_RETROFIT = "file_storage_retrofit"

val fileStorageServiceNetworkingModule = module {
    single<Moshi>(qualifier = named(FILE_STORAGE_MOSHI)) {
        Moshi.Builder().build()
    }
    single<OkHttpClient>(qualifier = named(FILE_STORAGE_OKHTTP_CLIENT)) {
        OkHttpClient.Builder()
            .readTimeout(REQUEST_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .addInterceptor(get<HttpLoggingInterceptor>())
            .build()
    }
    single<Retrofit>(qualifier = named(FILE_STORAGE_RETROFIT)) {
        Retrofit.Builder()
            .baseUrl("https://mock")
            .addConverterFactory(MoshiConverterFactory.create(get(named(FILE_STORAGE_MOSHI))))
            .client(get(named(FILE_STORAGE_OKHTTP_CLIENT)))
            .build()
    }
    single<FileStorageRetrofitAPI> {
        get<Retrofit>(qualifier = named(FILE_STORAGE_RETROFIT)).create(FileStorageRetrofitAPI::class.java)
    }
}
