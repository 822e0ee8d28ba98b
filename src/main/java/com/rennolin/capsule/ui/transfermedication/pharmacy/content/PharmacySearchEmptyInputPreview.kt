/*
 * Previews PharmacySearchInputField with constant empty text and a no-op onTextChanged, so typing
 * in interactive preview leaves the field empty.
 */
package com.rennolin.capsule.ui.transfermedication.pharmacy.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.rennolin.capsule.R

@Composable
@Preview
fun PharmacySearchEmptyInputPreview() {
    PharmacySearchInputField(
        text = "",
        labelRes = R.string.pharmacy_name_input_label,
        helperRes = R.string.pharmacy_name_input_helper,
        onTextChanged =  { }
    )
}
