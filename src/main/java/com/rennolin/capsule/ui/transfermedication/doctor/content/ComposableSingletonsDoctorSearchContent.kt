package com.rennolin.capsule.ui.transfermedication.doctor.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

@Suppress("ktlint:standard:class-naming", "ktlint:standard:backing-property-naming", "ktlint:standard:argument-list-wrapping")
internal object ComposableSingletonsDoctorSearchContentKt {
    /**
     * The name and phone fields keep their text across recompositions through remember. The next
     * button is always enabled, and the button callbacks do nothing.
     */
    val lambda_1: @Composable() () -> Unit = {
        var name by remember { mutableStateOf("") }
        var phoneNumber by remember { mutableStateOf("") }
        DoctorSearchContent(
            doctorNameError = null,
            doctorName = name,
            onDoctorNameChanged = { name = it },
            phoneNumber = phoneNumber,
            phoneNumberError = null,
            onPhoneNumberChanged = { phoneNumber = it },
            onTellYourDoctorClicked = {},
            isNextButtonEnabled = true,
            onNextButtonPressed = {},
        )
    }
}
