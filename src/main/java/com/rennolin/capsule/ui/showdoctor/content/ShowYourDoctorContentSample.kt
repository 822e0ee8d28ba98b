/*
 * Previews ShowYourDoctorContent in Compose tooling with literal sample data and inert inputs,
 * needing no runtime state.
 */
package com.rennolin.capsule.ui.showdoctor.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.module.core.models.Facility
import com.module.core.models.FacilityAddress

@Preview
@Composable
fun ShowYourDoctorContentSample() {
    // Both trailing empty lambdas do nothing when invoked, so callbacks fired in the preview have
    // no effect.
    ShowYourDoctorContent(
        false,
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
        ), null, {}, {}
    )
}
