/*
 * Serves as the content block for the map scale bar scope and draws nothing. After the skip check
 * it only opens and closes a trace event, and it never reads its scale bar scope receiver. Because
 * the receiver takes a parameter slot, the skip test uses a different mask and expected value than
 * the no-argument content objects.
 */
package com.rennolin.capsule.ui.transfermedication.pharmacy.content

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.mapbox.maps.extension.compose.ornaments.scalebar.MapScaleBarScope

internal object PharmacySearchResultsMapBodyLambda2 : Function3<MapScaleBarScope, Composer, Int, Unit> {
    override fun invoke(scaleBarScope: MapScaleBarScope, composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x51) == 16 && composer.skipping) {
            // The mask 0x51 keeps bits 0, 4 and 6. With changed = 16 only bit 4 remains, which
            // matches 16, so a skipping composer skips. With changed = 17, bit 0 survives the
            // mask, the test fails, and the body runs.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    610150718,
                    changed,
                    -1,
                    "com.rennolin.capsule.ui.transfermedication.pharmacy.content.ComposableSingletons\$PharmacySearchResultsMapBodyKt.lambda-2.<anonymous> (PharmacySearchResultsMapBody.kt:82)"
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
