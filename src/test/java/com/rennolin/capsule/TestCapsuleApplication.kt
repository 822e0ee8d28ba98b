package com.rennolin.capsule

import android.Manifest
import org.robolectric.Shadows.shadowOf

/**
 * Robolectric runs this in place of CapsuleApplication (its Test + name rule). A device grants the
 * manifest's normal permissions at install; Robolectric grants none, and Segment refuses to start
 * without INTERNET. Everything else is the app's own start.
 */
class TestCapsuleApplication : CapsuleApplication() {
    override fun onCreate() {
        shadowOf(this).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        super.onCreate()
    }
}
