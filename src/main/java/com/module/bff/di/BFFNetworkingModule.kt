/*
 * Registers the networking singletons for the BFF client with Koin: a named Moshi instance, a
 * named Retrofit that uses it, and the Retrofit-backed BFFModuleRetrofitAPI. Resolution runs in a
 * chain, where the API is built from the named Retrofit, which pulls in the named Moshi, the
 * Environment base URL and an OkHttpClient qualified as "capsule_okhttp_client".
 */
package com.module.bff.di

import com.module.bff.data.UnknownDeliveryMethodAdapter
import com.module.bff.models.BFFActionType
import com.module.bff.models.BFFDeliveryMethod
import com.module.bff.models.BFFItemStatus
import com.module.bff.models.environment.Environment
import com.module.bff.models.prescription.BFFCurrentPhaseIconState
import com.module.bff.util.BFFModuleRetrofitAPI
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Qualifiers keep these instances apart from any other Moshi or Retrofit in the Koin graph.
 */
const val BFF_MOSHI = "bff_moshi"
const val BFF_RETROFIT = "bff_retrofit"

val bffNetworkingModule = module {
    single(named(BFF_MOSHI)) {
        // Picks the subtype from the "key" field, so "COURIER" decodes as CourierDeliveryMethod,
        // and an unrecognised label goes to UnknownDeliveryMethodAdapter instead of throwing.
        val factory = PolymorphicJsonAdapterFactory.of(
            BFFDeliveryMethod::class.java, "key"
        )
            .withSubtype(
                BFFDeliveryMethod.CourierDeliveryMethod::class.java,
                "COURIER"
            )
            .withSubtype(
                BFFDeliveryMethod.EsiMail::class.java,
                "ESI_MAIL"
            )
            .withSubtype(
                BFFDeliveryMethod.PickupStation::class.java,
                "PICKUP_STATION"
            )
            .withFallbackJsonAdapter(UnknownDeliveryMethodAdapter())

        // Unknown enum strings decode to null for action types and icon states, but to UNKNOWN for
        // item status.
        Moshi.Builder()
            .add(factory)
            .add(
                BFFActionType::class.java,
                EnumJsonAdapter.create(BFFActionType::class.java).withUnknownFallback(null)
            )
            .add(
                BFFItemStatus::class.java,
                EnumJsonAdapter.create(BFFItemStatus::class.java).withUnknownFallback(BFFItemStatus.UNKNOWN).nullSafe()
            )
            .add(
                BFFCurrentPhaseIconState::class.java,
                EnumJsonAdapter.create(BFFCurrentPhaseIconState::class.java).withUnknownFallback(null)
            )
            .build()
    }

    single(named(BFF_RETROFIT)) {
        val bffBaseURL = get<Environment>().bffBaseURL
        val factory = MoshiConverterFactory.create(
            get<Moshi>(named(BFF_MOSHI))
        )
        val builder = Retrofit.Builder()
            .baseUrl(bffBaseURL)
            .addConverterFactory(factory)
        // The client must be registered under this name, or building this single fails.
        builder.client(get<OkHttpClient>(named("capsule_okhttp_client")))
            .build()
    }

    // Unqualified, so callers inject the API by type alone.
    single {
        get<Retrofit>(named(BFF_RETROFIT)).create(BFFModuleRetrofitAPI::class.java)
    }
}
