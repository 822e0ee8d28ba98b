/*
 * Renders ShowYourDoctorCard in the Compose tooling preview from one fixed Facility built of
 * literal sample strings, so the card can be checked without runtime data.
 */
package com.rennolin.capsule.ui.showdoctor.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.module.core.models.Facility
import com.module.core.models.FacilityAddress

@Preview
@Composable
fun ShowYourDoctorCardSample() {
    // All arguments here are positional Strings, so reordering the parameters of Facility or
    // FacilityAddress would silently shift values with no compile error.
    ShowYourDoctorCard(
        Facility(
            FacilityAddress(
                "id",
                "100 Example St.",
                "New York",
                "Sample Pharmacy - New York",
                "NY",
                "00000"
            ),
            "(555) 010-0100",
            "id",
            "code",
            "(555) 010-0200"
        )
    )
}
