/*
 * Holds one shared composable lambda that wraps the sample OTCCard renderer, so every caller
 * reuses a single instance.
 */
package com.rennolin.capsule.design.system.components.card;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$OTCCardKt {
    public static final ComposableSingletons$OTCCardKt INSTANCE = new ComposableSingletons$OTCCardKt();
    /**
     * Built once at class load with the same key that the renderer passes to traceEventStart.
     */
    public static Function2<Composer, Integer, Unit> lambda_1 = (Function2) ComposableLambdaKt.composableLambdaInstance(-102737911,
            false, ComposableSingletons$OTCCardKt$1.INSTANCE);

    public final Function2<Composer, Integer, Unit> getLambda_1$design_system_release() {
        return lambda_1;
    }
}
