/*
 * Answers feature-flag questions through the Amplitude Experiment client and keeps one variant per
 * flag key in memory. The client is built by initialize with fetch on start turned off, so a
 * variant is fetched only when a flag or payload is first asked for. fetchVariant then
 * reinitializes the client if it is missing, fetches that single key for the current user and
 * stores the result in variantMap. The user is made from the account ID, platform, SDK level, app
 * version name and the facility properties set by updateUserProps, which also empties the cache so
 * later lookups refetch. Exposures reported by the client are forwarded to the analytics tracker.
 */
package com.rennolin.capsule.core.experiments

import android.app.Application
import android.os.Build
import com.amplitude.experiment.Experiment
import com.amplitude.experiment.ExperimentClient
import com.amplitude.experiment.ExperimentConfig
import com.amplitude.experiment.ExperimentUser
import com.amplitude.experiment.ExperimentUserProvider
import com.amplitude.experiment.Exposure
import com.amplitude.experiment.ExposureTrackingProvider
import com.amplitude.experiment.FetchOptions
import com.amplitude.experiment.Variant
import com.module.analytic.analytics.AnalyticsTracker
import com.module.analytic.analytics.ExperimentExposureEvent
import com.module.api.data.DeveloperOverride
import com.module.api.data.UserProvider
import com.module.api.data.report.ErrorReporter
import com.module.experiments.FeatureFlag
import com.module.experiments.FeatureFlagProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class AmplitudeFeatureFlagProvider(
    private val application: Application,
    private val userProvider: UserProvider,
    private val amplitudeApiKey: String, // Amplitude specific
    private val versionName: String,
    private val errorReporter: ErrorReporter,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val analyticsTracker: AnalyticsTracker,
) : FeatureFlagProvider {
    /**
     * Only set inside initialize; fetchVariant and fetchVariantsMap check isInitialized before
     * using it, while cache hits in isFeatureEnabled never touch it.
     */
    private lateinit var client: ExperimentClient
    private val userPropsMap: MutableMap<String, String> = mutableMapOf()
    /**
     * Filled only by fetchVariant and emptied only by clearCache, so a variant stays in use until
     * the user properties change.
     */
    private val variantMap: HashMap<String, Variant> = hashMapOf()

    /**
     * A missing account ID becomes an empty user ID rather than null.
     */
    private val accountId: String
        get() = userProvider.accountId.orEmpty()

    /**
     * With fetchOnStart(false), start() in initialize does not load variants; they arrive only
     * through explicit fetch calls.
     */
    private val experimentConfig =
        ExperimentConfig.builder()
            .fetchOnStart(false)
            .exposureTrackingProvider(
                object : ExposureTrackingProvider {
                    override fun track(exposure: Exposure) {
                        analyticsTracker.trackEvent(
                            ExperimentExposureEvent(
                                flagKey = exposure.flagKey,
                                experimentKey = exposure.experimentKey.orEmpty(),
                                variant = exposure.variant,
                            ),
                        )
                    }
                },
            )
            .userProvider(
                object : ExperimentUserProvider {
                    override fun getUser(): ExperimentUser {
                        // The client asks for the user through this provider, so its default user
                        // follows the current accountId and userPropsMap.
                        return getUserAttributes()
                    }
                },
            )
            .build()

    /**
     * Any non-null value other than "control" or "off", compared case-insensitively, counts as
     * enabled; a null value, as in a failed fetch, counts as disabled.
     */
    private fun Variant.isEnabled(): Boolean {
        return (value?.lowercase() == "on" && value?.lowercase() != "off") ||
            (value != null && value?.lowercase() != "control" && value?.lowercase() != "off")
    }

    /**
     * Initializes Amplitude client.
     * True if initialized properly.
     */
    override suspend fun initialize(): Boolean {
        // start().get() blocks the thread running this coroutine until the start future finishes.
        // Any Throwable from initialize or start is reported and becomes false rather than
        // propagating.
        return suspendCoroutine { continuation ->
            try {
                // Each call builds a new client and replaces the previous one.
                client = Experiment.initialize(application, amplitudeApiKey, experimentConfig)
                client.start().get()
                continuation.resume(true)
            } catch (e: Throwable) {
                errorReporter.reportError(e)
                continuation.resume(false)
            }
        }
    }

    override fun updateUserProps(
        facilityId: String,
        facilityCode: String,
    ) {
        facilityId?.let { userPropsMap[FACILITY_ID_ATTRIBUTE_KEY] = it }
        facilityCode?.let { userPropsMap[FACILITY_CODE_ATTRIBUTE_KEY] = it }
        // Cached variants were fetched under the old properties, so they are dropped.
        clearCache()
    }

    private fun getUserAttributes(): ExperimentUser {
        val builder = ExperimentUser.Builder()
        builder.platform(PLATFORM_ATTRIBUTE_VALUE)
            .os(OS_VERSION_ATTRIBUTE_VALUE)
            .version(versionName)
            .userId(accountId)

        userPropsMap.entries
            .forEach {
                builder.userProperty(it.key, it.value)
            }
        return builder.build()
    }

    private suspend fun fetchVariant(
        experimentKey: String,
        featureAttrs: Map<String, Any> = emptyMap(),
    ): Variant {
        // The client may have been cleared; initialize it again before fetching
        if (!this::client.isInitialized) {
            errorReporter.reportMessage("Amplitude client was cleared and reinitialized")
            if (!initialize()) {
                // Not cached, so the next lookup tries to initialize again. Its null value reads
                // as disabled and its null payload gives no variable.
                return Variant(null)
            }
        }
        // Extra attributes go onto a copy for this fetch only. For example, {"tier": 2} adds user
        // property tier without changing userPropsMap.
        val user =
            if (featureAttrs.isEmpty()) {
                getUserAttributes()
            } else {
                getUserAttributes().copyToBuilder()
                    .apply {
                        featureAttrs.forEach { entry ->
                            userProperty(entry.key, entry.value)
                        }
                    }
                    .build()
            }
        // A failed fetch is reported and swallowed. The line after still reads whatever variant
        // the client holds for the key, and that result is cached.
        withContext(ioDispatcher) {
            try {
                client.fetch(
                    user,
                    FetchOptions(listOf(experimentKey)),
                ).get()
            } catch (e: Throwable) {
                errorReporter.reportError(e)
            }
        }
        val newVariant = client.variant(experimentKey)
        variantMap[experimentKey] = newVariant
        return newVariant
    }

    override suspend fun isFeatureEnabled(feature: FeatureFlag): Boolean {
        // A DeveloperOverride annotation on the flag's class wins over both the cache and the
        // network.
        val override = feature::class.java.getAnnotation(DeveloperOverride::class.java)
        if (override != null) {
            val enabled = override.override
            errorReporter.reportMessage(
                "Overriding flag " +
                    "${feature.featureKey}: $enabled",
            )
            return enabled
        }
        // Cache hits return without fetching or logging.
        variantMap[feature.featureKey]?.let { return it.isEnabled() }
        val variant = fetchVariant(feature.featureKey)
        errorReporter.reportMessage("Has flag ${feature.featureKey}: ${variant.isEnabled()}")
        return variant.isEnabled()
    }

    private suspend fun fetchVariantsMap(): Map<String, Variant> {
        if (!this::client.isInitialized) {
            errorReporter.reportMessage("Amplitude client was cleared and reinitialized")
            // The result is ignored, so a failed initialize leaves client unset for the fetch
            // below.
            initialize()
        }
        withContext(ioDispatcher) {
            // Fetches all flags for the provider's user. Exceptions here propagate to the caller.
            client.fetch().get()
        }
        // Returns every variant the client holds without filling variantMap.
        return client.all()
    }

    override suspend fun getFeatureVariableString(
        featureKey: String,
        variableKey: String,
    ): String? {
        // Shares the cache with isFeatureEnabled but skips the DeveloperOverride check.
        val variant = variantMap[featureKey] ?: fetchVariant(featureKey)
        val json =
            variant.payload?.let {
                try {
                    // The payload is parsed from its string form. A payload that is not a JSON
                    // object is reported and treated as absent.
                    JSONObject(it.toString())
                } catch (e: Exception) {
                    errorReporter.reportError(e)
                    null
                }
            }
        // For a payload of {"color":"red"}, variableKey "color" gives "red", while a missing key
        // gives null.
        return json?.opt(variableKey)?.toString()
    }

    override fun clearCache() {
        variantMap.clear()
    }

    companion object {
        private const val FACILITY_ID_ATTRIBUTE_KEY = "facility_id"
        private const val FACILITY_CODE_ATTRIBUTE_KEY = "facility_code"
        private const val PLATFORM_ATTRIBUTE_VALUE = "Android"
        /**
         * Read once when the companion is first used; for example, SDK level 34 becomes "34".
         */
        private val OS_VERSION_ATTRIBUTE_VALUE = Build.VERSION.SDK_INT.toString()
    }
}
