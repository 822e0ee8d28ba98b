/*
 * Holds two fixed email-field states built as composable lambdas: a plain filled field, and an
 * error state whose message carries a clickable "Sign in." span.
 */
package com.rennolin.capsule.ui.text

import androidx.compose.runtime.Composable

// Sample CapsuleTextField states.
internal object ComposableSingletonsCapsuleTextField {
    val lambda1: @Composable () -> Unit = {
        CapsuleTextField(
            text = "test@sample.example",
            onTextChanged = {},
            labelText = "Email"
        )
    }

    /**
     * The link map's key must appear verbatim in errorMessage to be marked; its click action here
     * does nothing.
     */
    val lambda2: @Composable () -> Unit = {
        CapsuleTextField(
            text = "test@sample.example",
            onTextChanged = {},
            labelText = "Email",
            isError = true,
            errorMessage = "There is already a user with this email. Sign in.",
            errorMessageLinks = mapOf("Sign in." to {})
        )
    }
}
