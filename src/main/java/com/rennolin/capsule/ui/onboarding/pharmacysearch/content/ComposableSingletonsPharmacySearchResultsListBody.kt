/*
 * Holds one reusable composable lambda that wraps the list-body sample block under a fixed integer
 * key, cast to (Composer, Int) -> Unit the same way as the other singleton lambdas.
 */
package com.rennolin.capsule.ui.onboarding.pharmacysearch.content

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Object holding singletons for [PharmacySearchResultsListBody] Compose lambdas.
 */
@Suppress("UNCHECKED_CAST")
internal object ComposableSingletonsPharmacySearchResultsListBody {

    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        89629541,
        false,
        ComposableSingletonsPharmacySearchResultsListBody1
    ) as Function2<Composer, Int, Unit>
}
