/*
 * Stand-in for the Airship SDK (com.urbanairship.android:urbanairship-core, not served here): push
 * notifications. It keeps the application it took off with and the named user of this device's
 * contact; nothing is registered with a push service.
 */
package com.urbanairship

import android.app.Application
import android.content.pm.PackageManager
import android.util.Log

class UAirship private constructor(private val application: Application) {
    val contact = Contact()

    companion object {
        @Volatile
        private var instance: UAirship? = null

        /** Called once from the Application's onCreate, before shared(). */
        @JvmStatic
        fun takeOff(application: Application) {
            instance = UAirship(application)
        }

        @JvmStatic
        fun shared(): UAirship = checkNotNull(instance) { "Take off must be called before shared()" }

        @JvmStatic
        fun getPackageManager(): PackageManager = shared().application.packageManager
    }
}

/** The device's contact, which pushes can target by its named user id. */
class Contact internal constructor() {
    @Volatile
    var namedUserId: String? = null
        private set

    fun identify(externalId: String) {
        namedUserId = externalId
        Log.i("Airship", "contact identified as $externalId")
    }
}
