/*
 * Renders DoctorSearchBody as a static preview with a filled-in doctor name and phone number and
 * the continue button enabled.
 */
package com.rennolin.capsule.ui.transfermedication.pharmacy.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
private fun DoctorSearchBodyPreview() {
    // Change handlers and the trailing lambda are empty, so typing or pressing changes nothing on
    // screen.
    DoctorSearchBody(
        doctorName = "John Doe",
        onDoctorsNameChanged = {},
        doctorPhone = "1234567890",
        onDoctorsPhoneChanged = {},
        continueButtonEnabled = true,
    ) { }
}
