/*
 * Builds the edit body's one shared composable wrapper when first used, with tracking off and with
 * the key its content object also uses for tracing. The getter returns that same wrapper.
 */
package com.rennolin.capsule.ui.transfermedication.pharmacy.content

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$PharmacySearchResultsEditBodyKt` {
    @JvmField
    var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        2138067070,
        false,
        PharmacySearchResultsEditBodyLambda1
    ) as Function2<Composer, Int, Unit>

    fun `getLambda_1$app_release`(): Function2<Composer, Int, Unit> {
        return lambda_1
    }
}
