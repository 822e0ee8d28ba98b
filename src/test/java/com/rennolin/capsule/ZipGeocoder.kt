package com.rennolin.capsule

import android.location.Address
import android.location.Geocoder
import java.util.Locale
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stand-in of the device's geocoder, which Robolectric leaves without answers: it knows where the
 * ZIPs of the seeded facility (10001) and of the onboarding tests (10011) lie.
 */
@Implements(Geocoder::class)
class ZipGeocoder {
    @Implementation
    fun getFromLocationName(locationName: String, maxResults: Int): List<Address> =
        PLACES.entries.filter { locationName.startsWith(it.key) }.map { (_, place) ->
            Address(Locale.US).apply { latitude = place.first; longitude = place.second }
        }

    private companion object {
        val PLACES = mapOf("10001" to (40.7506 to -73.9972), "10011" to (40.7419 to -74.0027))
    }
}
