package com.rennolin.capsule.ui.transfermedication.pharmacy.content

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Renders the results from resultListPreview with no selected item, because the fifth argument is
 * null. Both the item handler and the LatLng handler are no-ops.
 */
internal object PharmacySearchResultsLambda1 : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // This key must equal the key for lambda_1 in the results singletons holder.
                traceEventStart(
                    1237857770,
                    changed,
                    -1,
                    "com.rennolin.capsule.ui.transfermedication.pharmacy.content.ComposableSingletons\$PharmacySearchResultsKt.lambda-1.<anonymous> (PharmacySearchResults.kt:44)"
                )
            }
            // Trailing arguments: composer, changed flags, default-argument mask
            PharmacySearchResultsKt.PharmacySearchResults(
                null,
                null,
                PharmacySearchResultsKt.resultListPreview,
                PharmacySearchResultsLambda1ItemCallback,
                null,
                PharmacySearchResultsLambda1LatLngCallback,
                composer,
                224768,
                0x3
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
