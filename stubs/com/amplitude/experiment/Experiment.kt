/*
 * Stand-in for the Amplitude Experiment Android client (com.amplitude:experiment-android-client, not
 * served here): feature flags and A/B variants. Instead of Amplitude's servers, variants come from a
 * local setting, so each flag can be turned on or off for a run:
 *  - the data file experiment-flags.json beside this file (or the file named by the system property
 *    amplitude.experiment.flags): flag key -> value, optional payload and experimentKey;
 *  - a system property amplitude.experiment.flag.<flag key>=<value> overrides one flag.
 * A flag that is missing, or whose value is "off" or null, serves no variant (value null), as for a
 * user outside the flag's rollout.
 */
package com.amplitude.experiment

import android.app.Application
import android.util.Log
import org.json.JSONObject
import java.io.File
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future

class Variant @JvmOverloads constructor(
    val value: String?,
    val payload: Any? = null,
    val expKey: String? = null,
) {
    override fun toString(): String = "Variant(value=$value, payload=$payload, expKey=$expKey)"
}

class Exposure(val flagKey: String, val variant: String?, val experimentKey: String?)

interface ExposureTrackingProvider {
    fun track(exposure: Exposure)
}

interface ExperimentUserProvider {
    fun getUser(): ExperimentUser
}

class FetchOptions(val flagKeys: List<String>?)

class ExperimentUser private constructor(
    val userId: String?,
    val platform: String?,
    val os: String?,
    val version: String?,
    val userProperties: Map<String, Any?>,
) {
    fun copyToBuilder(): Builder = Builder().also { b ->
        userId?.let(b::userId)
        platform?.let(b::platform)
        os?.let(b::os)
        version?.let(b::version)
        userProperties.forEach { (k, v) -> b.userProperty(k, v) }
    }

    class Builder {
        private var userId: String? = null
        private var platform: String? = null
        private var os: String? = null
        private var version: String? = null
        private val userProperties = LinkedHashMap<String, Any?>()

        fun userId(userId: String) = apply { this.userId = userId }
        fun platform(platform: String) = apply { this.platform = platform }
        fun os(os: String) = apply { this.os = os }
        fun version(version: String) = apply { this.version = version }
        fun userProperty(key: String, value: Any?) = apply { userProperties[key] = value }
        fun build() = ExperimentUser(userId, platform, os, version, userProperties.toMap())
    }
}

class ExperimentConfig private constructor(
    val fetchOnStart: Boolean,
    val exposureTrackingProvider: ExposureTrackingProvider?,
    val userProvider: ExperimentUserProvider?,
) {
    class Builder {
        private var fetchOnStart = true
        private var exposureTrackingProvider: ExposureTrackingProvider? = null
        private var userProvider: ExperimentUserProvider? = null

        fun fetchOnStart(fetchOnStart: Boolean) = apply { this.fetchOnStart = fetchOnStart }
        fun exposureTrackingProvider(provider: ExposureTrackingProvider) = apply { exposureTrackingProvider = provider }
        fun userProvider(provider: ExperimentUserProvider) = apply { userProvider = provider }
        fun build() = ExperimentConfig(fetchOnStart, exposureTrackingProvider, userProvider)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

interface ExperimentClient {
    fun start(user: ExperimentUser? = null): Future<ExperimentClient>

    fun fetch(user: ExperimentUser? = null, options: FetchOptions? = null): Future<ExperimentClient>

    fun variant(key: String): Variant

    fun all(): Map<String, Variant>
}

object Experiment {
    private val clients = HashMap<String, ExperimentClient>()

    /** One client per API key, as the real SDK keeps them. */
    @JvmStatic
    @Synchronized
    fun initialize(application: Application, apiKey: String, config: ExperimentConfig): ExperimentClient =
        clients.getOrPut(apiKey) { LocalExperimentClient(config) }
}

/** Evaluates the flags of the local setting for the user of each fetch. */
private class LocalExperimentClient(private val config: ExperimentConfig) : ExperimentClient {
    private val variants = HashMap<String, Variant>()

    override fun start(user: ExperimentUser?): Future<ExperimentClient> =
        if (config.fetchOnStart) fetch(user, null) else CompletableFuture.completedFuture(this)

    @Synchronized
    override fun fetch(user: ExperimentUser?, options: FetchOptions?): Future<ExperimentClient> {
        // The user reaches only the log line, so every user gets the same variants, unlike the
        // real client, which evaluates flags per user.
        val fetchUser = user ?: config.userProvider?.getUser()
        val flags = LocalFlags.load()
        val keys = options?.flagKeys ?: flags.keys
        keys.forEach { key ->
            val variant = flags[key]
            if (variant?.value != null) variants[key] = variant else variants.remove(key)
        }
        Log.i(TAG, "fetched $keys for user ${fetchUser?.userId}: ${keys.associateWith { variants[it]?.value }}")
        return CompletableFuture.completedFuture(this)
    }

    @Synchronized
    override fun variant(key: String): Variant {
        val variant = variants[key] ?: return Variant(null)
        config.exposureTrackingProvider?.track(Exposure(key, variant.value, variant.expKey))
        return variant
    }

    @Synchronized
    override fun all(): Map<String, Variant> = HashMap(variants)

    companion object {
        private const val TAG = "AmplitudeExperiment"
    }
}

/** The local setting: the data file, then one system property per flag. */
internal object LocalFlags {
    const val FILE_SETTING = "amplitude.experiment.flags"
    const val FLAG_SETTING_PREFIX = "amplitude.experiment.flag."
    private const val RELATIVE_PATH = "com/amplitude/experiment/experiment-flags.json"

    fun load(): Map<String, Variant> {
        val flags = JSONObject(readFile()).getJSONObject("flags")
        val result = HashMap<String, Variant>()
        flags.keys().forEach { key ->
            val flag = flags.getJSONObject(key)
            result[key] = Variant(
                value = flag.optString("value").takeUnless { flag.isNull("value") || it == "off" },
                payload = flag.opt("payload"),
                expKey = flag.optString("experimentKey").ifEmpty { null },
            )
        }
        System.getProperties().stringPropertyNames().filter { it.startsWith(FLAG_SETTING_PREFIX) }.forEach { name ->
            val key = name.removePrefix(FLAG_SETTING_PREFIX)
            val value = System.getProperty(name).takeUnless { it == "off" }
            result[key] = Variant(value, result[key]?.payload, result[key]?.expKey)
        }
        return result
    }

    private fun readFile(): String {
        System.getProperty(FILE_SETTING)?.let { return File(it).readText() }
        LocalFlags::class.java.classLoader?.getResource(RELATIVE_PATH)?.let { return it.readText() }
        var dir: File? = File(System.getProperty("user.dir")).absoluteFile
        while (dir != null) {
            val file = File(dir, "stubs/$RELATIVE_PATH")
            if (file.isFile) return file.readText()
            dir = dir.parentFile
        }
        error("$RELATIVE_PATH not found: set -D$FILE_SETTING=<path>")
    }
}
