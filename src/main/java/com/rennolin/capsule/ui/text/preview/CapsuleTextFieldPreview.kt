/*
 * Defines two design-time previews of CapsuleTextField, each rendered inside CapsuleTheme at full
 * width with 12dp padding: one empty and labelled, one filled and showing an error. Both pass a
 * no-op change callback, so the shown text never changes.
 */
package com.rennolin.capsule.ui.text.preview

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.ExcludeFromJacocoGeneratedReport
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.ui.text.CapsuleTextField

/**
 * Empty text with no error set shows the label alone.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun CapsuleTextFieldPreview() = CapsuleTheme {
    CapsuleTextField(
        text = "",
        onTextChanged = { },
        labelText = "CapsuleTextField",
        modifier = Modifier
            .fillMaxWidth()
            .padding(12.dp)
    )
}
/**
 * isError together with errorMessage shows the failure state for a filled value.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun CapsuleTextFieldErrorPreview() = CapsuleTheme {
    CapsuleTextField(
        text = "user@mail.example",
        onTextChanged = { },
        labelText = "Email",
        isError = true,
        errorMessage = "There is already a user with this email. Sign in",
        modifier = Modifier
            .fillMaxWidth()
            .padding(12.dp)
    )
}
