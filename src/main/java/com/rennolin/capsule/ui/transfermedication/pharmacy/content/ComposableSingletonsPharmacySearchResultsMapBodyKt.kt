/*
 * Holds six composable lambdas built once as object fields, so callers reuse the same instances
 * instead of building new ones. Three fill Mapbox map ornament scopes: the compass and scale bar
 * scopes get empty bodies, and the logo scope places its logo at the top start. One applies a
 * fixed map style. The last two render sample data through PharmacySearchResultsMapBody and
 * PharmacySelectedMapItemCard, with no-op callbacks. No state is shared between the lambdas; each
 * stands alone.
 */
package com.rennolin.capsule.ui.transfermedication.pharmacy.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import com.mapbox.maps.extension.compose.ornaments.compass.MapCompassScope
import com.mapbox.maps.extension.compose.ornaments.logo.MapLogoScope
import com.mapbox.maps.extension.compose.ornaments.scalebar.MapScaleBarScope
import com.mapbox.maps.extension.compose.style.MapStyle
import com.module.core.models.PharmacySearchResult

object `ComposableSingletons$PharmacySearchResultsMapBodyKt` {
    /**
     * Adds no content within the compass scope; the parameter is ignored.
     */
    internal val lambda_1 = composableLambdaInstance(495220880, false) @Composable {
            _: MapCompassScope ->
    }

    /**
     * Adds no content within the scale bar scope, the same as the compass lambda above.
     */
    internal val lambda_2 = composableLambdaInstance(610150718, false) @Composable {
            _: MapScaleBarScope ->
    }

    /**
     * The scope is named here because Logo must be called on it, while the other ornament lambdas
     * ignore theirs.
     */
    internal val lambda_3 = composableLambdaInstance(-1512171075, false) @Composable {
            mapLogoScope: MapLogoScope ->

        // This moves the logo to the top left of the map.
        mapLogoScope.Logo(
            alignment = Alignment.TopStart,
        )
    }

    internal val lambda_4 = composableLambdaInstance(-1400383212, false) @Composable {
        MapStyle(
            style = "mapbox://styles/example-account/example-style-id",
        )
    }

    internal val lambda_5 = composableLambdaInstance(-655179520, false) @Composable {
        // Four sample results with distinct placeId values; pharmacyName is the same in each, so
        // only the id and address tell them apart.
        val searchResults = listOf(
            PharmacySearchResult(
                placeId = "cvs_1",
                pharmacyName = "CVS",
                formattedAddress = "341 9th St, Brooklyn, NY 11215",
            ),
            PharmacySearchResult(
                placeId = "cvs_2",
                pharmacyName = "CVS",
                formattedAddress = "27 N 6th St, Brooklyn, NY 11249",
            ),
            PharmacySearchResult(
                placeId = "cvs_3",
                pharmacyName = "CVS",
                formattedAddress = "395 Court St, Brooklyn, NY 11249",
            ),
            PharmacySearchResult(
                placeId = "cvs_4",
                pharmacyName = "CVS",
                formattedAddress = "1251 Nostrand Ave., Booklyn, NY 11249",
            ),
        )

        // The first result is passed as the selected one, so this list must stay non-empty,
        // because first() throws on an empty list.
        PharmacySearchResultsMapBody(
            searchResults = searchResults,
            selectedSearchResult = searchResults.first(),
            onSearchResultClicked = {
                // no-op
            },
            onCameraChanged = {
                // no-op
            },
        )
    }

    internal val lambda_6 = composableLambdaInstance(-2095980068, false) @Composable {
        // Unlike the list above, this result also sets photoUrl, so the card receives an image
        // address as well as a name and address.
        val selectedMapItem = PharmacySearchResult(
            placeId = "cvs_1",
            pharmacyName = "CVS",
            formattedAddress = "341 9th St, Brooklyn, NY 11215",
            photoUrl = "https://lh3.googleusercontent.com/places/ANXAkqFAKv8w3",
        )

        PharmacySelectedMapItemCard(
            result = selectedMapItem,
        )
    }
}
