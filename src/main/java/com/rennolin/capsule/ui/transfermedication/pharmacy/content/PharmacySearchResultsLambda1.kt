/*
 * Renders the search results from resultListPreview with nothing selected and with two callbacks
 * that ignore their input. The singletons holder keeps this as its shared lambda_1. A trace event
 * under the holder's key brackets the call, but only while tracing is on. Past the skip check, the
 * body runs in full on every call.
 */
package com.rennolin.capsule.ui.transfermedication.pharmacy.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

@Suppress("UNCHECKED_CAST")
internal object PharmacySearchResultsLambda1 : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1237857770,
                    changed,
                    -1,
                    "com.rennolin.capsule.ui.transfermedication.pharmacy.content.ComposableSingletons\$PharmacySearchResultsKt.lambda-1.<anonymous> (PharmacySearchResults.kt:44)"
                )
            }
            // A composable lambda's compiled form takes the composer and the changed flags; modifier
            // and padding keep their defaults
            (@Composable {
                // A null selectedSearchResult is the only argument that sets this instance apart
                // from lambda_2, which selects the first entry of the same list.
                PharmacySearchResults(
                    results = resultListPreview,
                    onSearchResultClicked = PharmacySearchResultsLambda1ItemCallback,
                    selectedSearchResult = null,
                    updateSearchCoordinates = PharmacySearchResultsLambda1LatLngCallback,
                )
            } as Function2<Composer, Int, Unit>).invoke(composer, changed)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
