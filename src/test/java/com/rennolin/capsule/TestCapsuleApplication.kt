package com.rennolin.capsule

import android.Manifest
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import io.branch.referral.Branch
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Robolectric runs this in place of CapsuleApplication (its Test + name rule). A device grants the
 * manifest's normal permissions at install; Robolectric grants none, and Segment refuses to start
 * without INTERNET. Everything else is the app's own start.
 */
class TestCapsuleApplication : CapsuleApplication() {
    override fun onCreate() {
        shadowOf(this).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        // Robolectric's networks lack the internet capability that a connected device's has, so
        // image loaders would take the device for offline.
        val connectivity = getSystemService(ConnectivityManager::class.java)!!
        connectivity.allNetworks.forEach { network ->
            shadowOf(connectivity).setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance().also {
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            })
        }
        // Robolectric starts one Application a test in one process, where Branch's SDK would keep the
        // last one's instance (its context, activity observer and session); a device's new process
        // starts without it, so the SDK's own shut-down drops it first.
        Branch::class.java.getDeclaredMethod("shutDown").apply { isAccessible = true }.invoke(null)
        super.onCreate()
    }
}
