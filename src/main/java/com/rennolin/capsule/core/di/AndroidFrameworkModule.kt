/*
 * Builds a Koin module of Android-backed bindings: encrypted shared preferences, the app version
 * name and a user-agent string under named qualifiers, resources, a Segment-based analytics
 * tracker, a Stripe client, an image compressor and a location helper. Nearly every binding reads
 * androidContext(), so Koin must be started with an Android context before any of these are
 * resolved.
 */
package com.rennolin.capsule.core.di

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.os.Build
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.module.analytic.analytics.AnalyticsTracker
import com.module.analytic.analytics.SegmentAnalyticsTracker
import com.module.api.data.ImageCompressor
import com.module.api.data.utils.images.ThirdPartyImageCompressor
import com.module.api.data.utils.location.GeocoderLocationHelper
import com.module.api.data.utils.location.LocationHelper
import com.module.bff.models.environment.EnvironmentProvider
import com.segment.analytics.Analytics
import com.stripe.android.Stripe
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import java.io.IOException

private const val SHARED_PREFERENCES_KEY =
    "com.rennolin.capsule.shared_preferences"

/**
 * Qualifier names passed to named() so the two String singletons below can be told apart when
 * injected.
 */
const val VERSION_NAME = "versionName"
const val USER_AGENT = "userAgent"

/**
 * Opens the encrypted preferences file with an AES-256-GCM master key. On IOException with the
 * flag true, it clears the file through plain SharedPreferences and recurses with the flag false,
 * so there are at most two attempts and a second failure is thrown.
 */
@Suppress("BooleanMethodIsAlwaysInverted")
private fun createEncryptedSharedPreferences(
    context: Context,
    clearPrefsAndRetryOnError: Boolean = true,
): SharedPreferences {

    try {
        val mainKey =
            MasterKey.Builder(context)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()

        return EncryptedSharedPreferences.create(
            context,
            SHARED_PREFERENCES_KEY,
            mainKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )
    } catch (e: IOException) {
        if (!clearPrefsAndRetryOnError) {
            throw e
        }

        // Wipe the unreadable prefs file and try once more
        context.getSharedPreferences(SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE)
            .edit()
            .clear()
            .apply()

        return createEncryptedSharedPreferences(context, clearPrefsAndRetryOnError = false)
    }
}

val androidFrameworkModule = module {

    single<SharedPreferences> {
        createEncryptedSharedPreferences(
            context = androidContext(),
        )
    }

    single<String>(named(VERSION_NAME)) {
        versionName(androidContext())
    }

    single(named(USER_AGENT)) {
        userAgent(androidContext())
    }

    // Bound as a factory, so each request reads androidContext().resources again instead of
    // caching one instance.
    factory<Resources> {
        androidContext().resources
    }

    single<AnalyticsTracker> {
        val segmentClient = Analytics.with(androidContext())
        SegmentAnalyticsTracker(
            segmentInstance = segmentClient,
        )
    }

    single<Stripe> {
        // Since Stripe is a single, the environment key is read only once, on first resolution,
        // and later environment changes do not reach it.
        val paymentServiceEnvironmentKey = get<EnvironmentProvider>().paymentServiceEnvironment.environmentKey
        Stripe(androidContext(), paymentServiceEnvironmentKey)
    }

    single<ImageCompressor> {
        ThirdPartyImageCompressor(androidContext())
    }

    single<LocationHelper> {
        GeocoderLocationHelper(androidContext())
    }
}

private fun versionName(context: Context): String {
    // Flags 0 requests no extra package data; a null versionName becomes an empty string.
    return context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
}

private fun userAgent(context: Context): String {
    val version = "Capsule Android (${versionName(context)});"
    val osVersion = "OS Version ${Build.VERSION.RELEASE};"
    val device = "DEVICE ${Build.MANUFACTURER} ${Build.MODEL};"

    // For example, version 1.2.0 on OS 13 gives "Capsule Android (1.2.0); OS Version 13; DEVICE
    // Google Pixel 7;".
    return "$version $osVersion $device"
}
