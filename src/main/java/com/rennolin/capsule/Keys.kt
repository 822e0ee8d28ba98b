package com.rennolin.capsule

/**
 * Service keys, read from BuildConfig as they are stored there.
 */
object Keys {
    object Global {
        const val AMPLITUDE_KEY: String = BuildConfig.AMPLITUDE_KEY
    }
}
