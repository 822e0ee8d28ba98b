package com.rennolin.capsule.ui.transfermedication.pharmacy.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.rennolin.capsule.R

/**
 * Renders the search input field with an empty value, fixed label and helper resources, and a
 * fixed error text. One shared instance is held as lambda_4 in the singletons holder.
 */
@Suppress("UNCHECKED_CAST")
internal object PharmacySearchFieldLambda4 : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0xb) == 2 && composer.skipping) {
            // Skipping leaves the previously emitted field in place.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // This key must stay equal to the key passed for lambda_4 in the singletons
                // holder. The label string names the source line shown in traces.
                traceEventStart(
                    -816447690,
                    changed,
                    -1,
                    "com.rennolin.capsule.ui.transfermedication.pharmacy.content.ComposableSingletons\$PharmacySearchFieldKt.lambda-4.<anonymous> (PharmacySearchField.kt:216)"
                )
            }
            // A composable lambda's compiled form takes the composer and the changed flags; modifier,
            // focus handler and interaction source keep their defaults
            (@Composable {
                PharmacySearchInputField(
                    text = "",
                    onTextChanged = PharmacySearchFieldLambda4OnValueChange,
                    labelRes = R.string.pharmacy_name_input_label,
                    helperRes = R.string.pharmacy_name_input_helper,
                    error = "Please enter your pharmacy name",
                )
            } as Function2<Composer, Int, Unit>).invoke(composer, changed)
            // This is checked again, separately from the start check, so no end event is sent
            // while tracing is off.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
