/*
 * Converts core LatLng values to Mapbox Points, and centers a camera options builder on the middle
 * of the box that bounds a list of coordinates.
 */
package com.rennolin.capsule.ui.onboarding.pharmacysearch.utils

import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.module.core.models.LatLng

fun LatLng.toMapboxPoint(): Point = Point.fromLngLat(longitude, latitude)

fun CameraOptions.Builder.center(latLngList: List<LatLng>) {
    // An empty list returns at once and leaves the builder's center unchanged.
    val latLng = latLngList.firstOrNull() ?: return
    var minLat = latLng.latitude
    var maxLat = latLng.latitude
    var minLng = latLng.longitude
    var maxLng = latLng.longitude

    latLngList.forEach { coordinate ->
        if (coordinate.latitude < minLat) minLat = coordinate.latitude
        if (coordinate.latitude > maxLat) maxLat = coordinate.latitude
        if (coordinate.longitude < minLng) minLng = coordinate.longitude
        if (coordinate.longitude > maxLng) maxLng = coordinate.longitude
    }

    // Uses the midpoint of the bounding box, not the mean. For example, latitudes 10, 11 and 30
    // give a center latitude of (10 + 30) / 2 = 20.
    center(Point.fromLngLat((minLng + maxLng) / 2, (minLat + maxLat) / 2))
}
