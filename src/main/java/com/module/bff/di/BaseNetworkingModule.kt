/*
 * Registers networking dependencies in a Koin module as singletons, each built once on first use.
 * The named OkHttp client draws the response, header and logging interceptors from this module,
 * and the header interceptor needs an auth token provider plus version name and user agent strings
 * resolvable under the named qualifiers. The server environment comes from the preferences-backed
 * provider.
 */
package com.module.bff.di

import com.module.api.data.Preferences
import com.module.api.data.report.ErrorReporter
import com.module.api.data.utils.authorization.AWSCognitoAuthTokenProvider
import com.module.api.data.utils.authorization.AuthTokenProvider
import com.module.bff.interceptors.CapsuleHeaderInterceptor
import com.module.bff.interceptors.CapsuleResponseInterceptor
import com.module.bff.models.CapsuleNetworkErrorResponseHandler
import com.module.bff.models.environment.Environment
import com.module.bff.models.environment.EnvironmentProvider
import com.module.bff.models.environment.PreferencesEnvironmentProvider
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Only the read timeout uses this value, so connect and write timeouts keep OkHttp's defaults.
 */
const val REQUEST_TIMEOUT_SECONDS = 30L

const val CAPSULE_OKHTTP_CLIENT = "capsule_okhttp_client"

const val USER_AGENT = "userAgent"

const val VERSION_NAME = "versionName"

val baseNetworkingModule = module {
    single<AuthTokenProvider> {
        AWSCognitoAuthTokenProvider(get<ErrorReporter>())
    }

    single<EnvironmentProvider> {
        PreferencesEnvironmentProvider(get<Preferences>(), false)
    }

    single<HttpLoggingInterceptor> {
        HttpLoggingInterceptor().apply {
            // With level NONE the interceptor stays in the chain but logs nothing.
            level = HttpLoggingInterceptor.Level.NONE
        }
    }

    single<CapsuleNetworkErrorResponseHandler> {
        CapsuleNetworkErrorResponseHandler()
    }

    single<CapsuleResponseInterceptor> {
        CapsuleResponseInterceptor(
            errorResponseHandler = get<CapsuleNetworkErrorResponseHandler>(),
        )
    }

    single<CapsuleHeaderInterceptor> {
        CapsuleHeaderInterceptor(
            authTokenProvider = get<AuthTokenProvider>(),
            versionName = get<String>(named(VERSION_NAME)),
            userAgent = get<String>(named(USER_AGENT)),
        )
    }

    // OkHttp runs application interceptors in the order they are added, so the response
    // interceptor receives the response last, after the header and logging interceptors have
    // handled it.
    single(named(CAPSULE_OKHTTP_CLIENT)) {
        OkHttpClient.Builder()
            .readTimeout(REQUEST_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .addInterceptor(get<CapsuleResponseInterceptor>())
            .addInterceptor(get<CapsuleHeaderInterceptor>())
            .addInterceptor(get<HttpLoggingInterceptor>())
            .build()
    }

    // The environment is read once, on first resolution, so later changes in the provider do not
    // reach holders of this singleton.
    single<Environment> {
        get<EnvironmentProvider>().serverEnvironment
    }
}
