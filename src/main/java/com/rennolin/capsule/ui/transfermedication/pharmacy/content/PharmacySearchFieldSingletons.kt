/*
 * Creates the shared composable wrappers for the search field content once, when this object is
 * first used, and exposes them as static fields and as getters that return them unchanged. Each
 * wrapper pairs a fixed integer key with one content object and passes false as the tracked flag.
 * The same instance is therefore reused on every access instead of a new lambda being built each
 * time. The fields are plain mutable vars, so anything that reassigns one changes what every later
 * getter call returns.
 */
package com.rennolin.capsule.ui.transfermedication.pharmacy.content

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$PharmacySearchFieldKt` {
    @JvmField
    var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        516283432,
        false,
        PharmacySearchFieldLambda1
    ) as Function2<Composer, Int, Unit>

    @JvmField
    var lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1349234527,
        false,
        PharmacySearchFieldLambda2
    ) as Function2<Composer, Int, Unit>

    @JvmField
    var lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1752195275,
        false,
        PharmacySearchFieldLambda3
    ) as Function2<Composer, Int, Unit>

    /**
     * This key equals the one PharmacySearchFieldLambda4 passes to traceEventStart, so the wrapper
     * and the trace event for that content share an identity.
     */
    @JvmField
    var lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -816447690,
        false,
        PharmacySearchFieldLambda4
    ) as Function2<Composer, Int, Unit>

    fun `getLambda_1$app_release`(): Function2<Composer, Int, Unit> {
        return lambda_1
    }

    fun `getLambda_2$app_release`(): Function2<Composer, Int, Unit> {
        return lambda_2
    }

    fun `getLambda_3$app_release`(): Function2<Composer, Int, Unit> {
        return lambda_3
    }

    fun `getLambda_4$app_release`(): Function2<Composer, Int, Unit> {
        return lambda_4
    }
}
