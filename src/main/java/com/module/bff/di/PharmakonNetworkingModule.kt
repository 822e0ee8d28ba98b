/*
 * Binds a Retrofit instance built from the Environment's base URL and the OkHttp client registered
 * under the capsule_okhttp_client qualifier, then exposes the generated RetrofitPharmakonAPI as an
 * unqualified singleton.
 */
package com.module.bff.di

import com.module.api.data.RetrofitPharmakonAPI
import com.module.bff.models.environment.Environment
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

const val PHARMAKON_RETROFIT = "pharmakon_retrofit"

val pharmakonNetworkingModule = module {
    single<Retrofit>(qualifier = named(PHARMAKON_RETROFIT)) {
        Retrofit.Builder()
            .baseUrl(get<Environment>().pharmakonBaseURL)
            .addConverterFactory(MoshiConverterFactory.create())
            .client(get(named("capsule_okhttp_client")))
            .build()
    }
    single<RetrofitPharmakonAPI> {
        get<Retrofit>(qualifier = named(PHARMAKON_RETROFIT)).create(RetrofitPharmakonAPI::class.java)
    }
}
