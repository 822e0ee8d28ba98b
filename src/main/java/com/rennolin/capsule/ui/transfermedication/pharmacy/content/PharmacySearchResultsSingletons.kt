/*
 * Builds the two shared search results wrappers once, when this object is first used, each with
 * tracking off and with the same key its content object uses for tracing. The getters return the
 * stored fields unchanged.
 */
package com.rennolin.capsule.ui.transfermedication.pharmacy.content

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$PharmacySearchResultsKt` {
    @JvmField
    var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1237857770,
        false,
        PharmacySearchResultsLambda1
    ) as Function2<Composer, Int, Unit>

    /**
     * This key matches PharmacySearchResultsLambda2's trace key. The two wrappers differ only in
     * whether a result is selected.
     */
    @JvmField
    var lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -623465648,
        false,
        PharmacySearchResultsLambda2
    ) as Function2<Composer, Int, Unit>

    fun `getLambda_1$app_release`(): Function2<Composer, Int, Unit> {
        return lambda_1
    }

    fun `getLambda_2$app_release`(): Function2<Composer, Int, Unit> {
        return lambda_2
    }
}
