/*
 * Renders CapsuleAlternativeTextField with a search icon, a fixed label and an empty error string,
 * holding typed text in local state.
 */
package com.rennolin.capsule.design.system.components.textfield

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.rennolin.capsule.design.system.R

@Composable
fun CapsuleAlternativeTextFieldSample1() {
    // remember keeps the text across recompositions, and onValueChange writes each edit back so
    // the field redraws.
    var text: String by remember { mutableStateOf("") }
    CapsuleAlternativeTextField(
        value = text,
        onValueChange = { text = it },
        label = "Pharmacy name",
        leadingIconRes = R.drawable.ic_search,
        error = "",
    )
}
