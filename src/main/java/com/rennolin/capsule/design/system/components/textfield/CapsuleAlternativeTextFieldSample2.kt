/*
 * Renders CapsuleAlternativeTextField like the first sample, but passes a fixed error message,
 * while typed text stays in local state.
 */
package com.rennolin.capsule.design.system.components.textfield

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.rennolin.capsule.design.system.R

@Composable
fun CapsuleAlternativeTextFieldSample2() {
    var text: String by remember { mutableStateOf("") }
    // Each edit is stored into text through onValueChange, and the new value is passed back in as
    // value on the next recomposition.
    CapsuleAlternativeTextField(
        value = text,
        onValueChange = { text = it },
        label = "Pharmacy name",
        leadingIconRes = R.drawable.ic_search,
        error = "An error has occurred.",
    )
}
