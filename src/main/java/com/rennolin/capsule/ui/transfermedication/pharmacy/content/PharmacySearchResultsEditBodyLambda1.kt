/*
 * Renders the pharmacy search results edit body with a fixed list of five search results and a
 * click handler that does nothing. One shared instance is kept as lambda_1 in its singletons
 * holder. Past the skip check, a trace event wraps the body, but only while tracing is on. The
 * last entry puts a quoted name first and a prompt in the slot the other entries use for an
 * address, so the body shows a custom-name option beside real addresses.
 */
package com.rennolin.capsule.ui.transfermedication.pharmacy.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.module.core.models.PharmacySearchResult

@Suppress("UNCHECKED_CAST")
internal object PharmacySearchResultsEditBodyLambda1 : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0xb) == 2 && composer.skipping) {
            // The mask 0xb keeps bits 0, 1 and 3. With changed = 2 the masked value is 2, and the
            // group is skipped if the composer allows it. With changed = 3, bit 0 is set, the
            // masked value is 3, and the body always runs.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // This key equals the one the singletons holder passes to composableLambdaInstance
                // for lambda_1, so both refer to the same content.
                traceEventStart(
                    2138067070,
                    changed,
                    -1,
                    "com.rennolin.capsule.ui.transfermedication.pharmacy.content.ComposableSingletons\$PharmacySearchResultsEditBodyKt.lambda-1.<anonymous> (PharmacySearchResultsEditBody.kt:35)"
                )
            }
            // A composable lambda's compiled form takes the composer and the changed flags; the
            // modifier keeps its default
            (@Composable {
                // The list and its five entries are built anew each time this body runs, because
                // listOf sits inside the lambda rather than in a stored field.
                PharmacySearchResultsEditBody(
                    results = listOf(
                        PharmacySearchResult(
                            "cvs_1",
                            "CVS",
                            "341 9th St, Brooklyn, NY 11215"
                        ),
                        PharmacySearchResult(
                            "cvs_2",
                            "CVS",
                            "27 N 6th St, Brooklyn, NY 11249"
                        ),
                        PharmacySearchResult(
                            "cvs_3",
                            "CVS",
                            "395 Court St, Brooklyn, NY 11249"
                        ),
                        PharmacySearchResult(
                            "cvs_4",
                            "CVS",
                            "1251 Nostrand Ave., Booklyn, NY 11249"
                        ),
                        PharmacySearchResult(
                            "cvs_5",
                            "\"CVS\"",
                            "Use this name"
                        )
                    ),
                    onSearchResultClicked = PharmacySearchResultsEditBodyLambda1Callback,
                )
            } as Function2<Composer, Int, Unit>).invoke(composer, changed)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
