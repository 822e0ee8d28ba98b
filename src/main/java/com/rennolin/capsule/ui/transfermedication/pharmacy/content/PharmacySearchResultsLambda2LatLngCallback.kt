package com.rennolin.capsule.ui.transfermedication.pharmacy.content

import com.module.core.models.LatLng

/**
 * Accepts any coordinates, null included, and discards them without effect.
 */
internal object PharmacySearchResultsLambda2LatLngCallback : Function1<LatLng?, Unit> {
    override fun invoke(it: LatLng?) {
    }
}
