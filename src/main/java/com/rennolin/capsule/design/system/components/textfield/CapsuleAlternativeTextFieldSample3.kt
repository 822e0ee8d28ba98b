/*
 * Renders CapsuleAlternativeTextField with the search icon, an empty error string and showLoading
 * set to true, holding typed text locally.
 */
package com.rennolin.capsule.design.system.components.textfield

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.rennolin.capsule.design.system.R

@Composable
fun CapsuleAlternativeTextFieldSample3() {
    // remember keeps the text across recompositions, but it starts again from an empty string if
    // this composable leaves the composition.
    var text: String by remember { mutableStateOf("") }
    CapsuleAlternativeTextField(
        value = text,
        onValueChange = { text = it },
        label = "Pharmacy name",
        leadingIconRes = R.drawable.ic_search,
        error = "",
        showLoading = true,
    )
}
