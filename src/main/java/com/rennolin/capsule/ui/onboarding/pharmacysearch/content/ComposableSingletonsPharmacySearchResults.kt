/*
 * Keeps three composable lambdas built once and reused, each calling PharmacySearchResults with
 * the shared resultListPreview, a click handler that does nothing and the list's first entry
 * preselected. They differ only in the display mode they start in.
 */
package com.rennolin.capsule.ui.onboarding.pharmacysearch.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Object holding singletons for [PharmacySearchResults] Compose lambdas.
 */
@Suppress("UNCHECKED_CAST")
internal object ComposableSingletonsPharmacySearchResults {

    /**
     * composableLambdaInstance wraps the block under the given integer key. The cast to (Composer,
     * Int) -> Unit is unchecked because generic types are erased, which is why the object
     * suppresses UNCHECKED_CAST. This lambda starts in LIST mode.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        2122199121,
        false,
        @Composable {
            PharmacySearchResults(
                onSearchResultClicked = { },
                results = resultListPreview,
                selectedSearchResult = resultListPreview.first(),
                initialDisplayMode = ResultsDisplayMode.LIST
            )
        }
    ) as Function2<Composer, Int, Unit>

    /**
     * Same setup as lambda_1 but starts in MAP mode; first() throws NoSuchElementException if
     * resultListPreview is empty.
     */
    internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -480852169,
        false,
        @Composable {
            PharmacySearchResults(
                onSearchResultClicked = { },
                results = resultListPreview,
                selectedSearchResult = resultListPreview.first(),
                initialDisplayMode = ResultsDisplayMode.MAP
            )
        }
    ) as Function2<Composer, Int, Unit>

    /**
     * Wraps a block declared as a top-level value instead of inline; that block makes the same
     * LIST-mode call as lambda_1.
     */
    internal val lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1881687269,
        false,
        ComposableSingletonsPharmacySearchResults3
    ) as Function2<Composer, Int, Unit>
}
