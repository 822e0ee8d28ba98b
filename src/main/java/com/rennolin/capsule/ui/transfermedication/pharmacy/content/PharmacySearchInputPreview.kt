package com.rennolin.capsule.ui.transfermedication.pharmacy.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.tooling.preview.Preview

import com.rennolin.capsule.R

@Composable
@Preview
fun PharmacySearchInputPreview() {
    // Starts empty and is remembered, so text typed in interactive preview flows back through
    // onTextChanged and recomposes the field.
    var pharmacyName by remember { mutableStateOf("") }
    PharmacySearchInputField(
        text = pharmacyName,
        labelRes = R.string.pharmacy_name_input_label,
        helperRes = R.string.pharmacy_name_input_helper,
        onTextChanged =  { pharmacyName = it}
    )
}
