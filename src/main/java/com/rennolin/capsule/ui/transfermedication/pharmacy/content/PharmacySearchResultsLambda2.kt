package com.rennolin.capsule.ui.transfermedication.pharmacy.content

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Same as the lambda_1 body, but it passes the first preview result as the fifth argument. first()
 * throws NoSuchElementException if resultListPreview is empty.
 */
internal object PharmacySearchResultsLambda2 : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // This key must equal the key for lambda_2 in the results singletons holder.
                traceEventStart(
                    -623465648,
                    changed,
                    -1,
                    "com.rennolin.capsule.ui.transfermedication.pharmacy.content.ComposableSingletons\$PharmacySearchResultsKt.lambda-2.<anonymous> (PharmacySearchResults.kt:58)"
                )
            }
            // Trailing arguments: composer, changed flags, default-argument mask
            PharmacySearchResultsKt.PharmacySearchResults(
                null,
                null,
                PharmacySearchResultsKt.resultListPreview,
                PharmacySearchResultsLambda2ItemCallback,
                PharmacySearchResultsKt.resultListPreview.first(),
                PharmacySearchResultsLambda2LatLngCallback,
                composer,
                232960,
                0x3
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
