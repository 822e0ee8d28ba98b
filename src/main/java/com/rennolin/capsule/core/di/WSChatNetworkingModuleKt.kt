/*
 * Declares a Koin module, not created at start, that holds one OkHttpClient for chat, looked up by
 * the CHAT_OKHTTP name.
 */
@file:JvmName("WSChatNetworkingModuleKt")

package com.rennolin.capsule.core.di

import com.module.bff.interceptors.CapsuleHeaderInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module

/** Named qualifier for the chat websocket `OkHttpClient`. */
const val CHAT_OKHTTP = "CHAT_OKHTTP"

val websocketNetWorkingModule = module(createdAtStart = false) {
    single(named(CHAT_OKHTTP)) {
        // The CapsuleHeaderInterceptor is taken from Koin here, so a loaded module must bind it.
        OkHttpClient.Builder().readTimeout(30L, TimeUnit.SECONDS)
            .addInterceptor(get<CapsuleHeaderInterceptor>())
            .build()
    }
}
