/*
 * Holds one shared composable lambda that renders EarlyAccessContent with fixed sample arguments
 * and an email kept in remembered state.
 */
package com.rennolin.capsule.ui.onboarding.eligibility.earlyaccess.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

internal object ComposableSingletonsEarlyAccessContentKt {
    /**
     * The fifth argument stores typed text in email, which is passed back as the third argument on
     * recomposition; the other callbacks ignore their input.
     */
    @JvmField
    val lambda1: @Composable () -> Unit = {
        var email by remember { mutableStateOf("") }
        val component2 = email
        EarlyAccessContent(
            false,
            "94574",
            component2,
            null,
            { input: String -> email = input },
            {},
            { _: String -> },
            {}
        )
    }
}
