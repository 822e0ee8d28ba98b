/*
 * Renders a fixed sample OTCCard in Compose. The boxed invoke unwraps its arguments and hands them
 * to the typed invoke. That method either skips the group or draws the card with hard-coded
 * values, wrapped in optional trace markers.
 */
package com.rennolin.capsule.design.system.components.card;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ComposableSingletons$OTCCardKt$1 extends Lambda implements Function2 {
    public static final ComposableSingletons$OTCCardKt$1 INSTANCE = new ComposableSingletons$OTCCardKt$1();

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // Unboxes the generic Function2 arguments; a non-Composer or non-Number argument throws
        // ClassCastException.
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Nothing changed and the composer allows skipping: reuse the previous group.
        if ((changed & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The trace start and end are gated by the same check, so a recording trace sees a
            // matching pair.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-102737911, changed, -1,
                        "com.rennolin.capsule.design.system.components.card.ComposableSingletons$OTCCardKt.lambda-1.<anonymous> (OTCCard.kt:203)");
            }
            OTCCardKt.OTCCard(null, "My name", "The dosage", "0", true,
                    "https://cdn11.bigcommerce.com/s-dru0n5qi4q/images/stencil/500x500/products/2117/7518/Advil_40__90132.1660107314.jpg",
                    true, "Button!", true, true, null, null, null, composer, 920350128, 0, 7169);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    ComposableSingletons$OTCCardKt$1() {
        super(2);
    }
}
