/*
 * Renders the search results from resultListPreview with its first entry marked as selected and
 * with two callbacks that ignore their input. The singletons holder keeps this as its shared
 * lambda_2. A trace event under the holder's key brackets the call, but only while tracing is on.
 */
package com.rennolin.capsule.ui.transfermedication.pharmacy.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

@Suppress("UNCHECKED_CAST")
internal object PharmacySearchResultsLambda2 : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -623465648,
                    changed,
                    -1,
                    "com.rennolin.capsule.ui.transfermedication.pharmacy.content.ComposableSingletons\$PharmacySearchResultsKt.lambda-2.<anonymous> (PharmacySearchResults.kt:58)"
                )
            }
            // A composable lambda's compiled form takes the composer and the changed flags; modifier and padding
            // keep their defaults
            (@Composable {
                // first() throws NoSuchElementException on an empty list, so resultListPreview
                // must hold at least one entry. The selected result is the same object as the
                // first item in results.
                PharmacySearchResults(
                    results = resultListPreview,
                    onSearchResultClicked = PharmacySearchResultsLambda2ItemCallback,
                    selectedSearchResult = resultListPreview.first(),
                    updateSearchCoordinates = PharmacySearchResultsLambda2LatLngCallback,
                )
            } as Function2<Composer, Int, Unit>).invoke(composer, changed)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
