/*
 * Previews PharmacySearchContent with a view state built from a sample Patient; the six callbacks
 * are empty lambdas and the final argument is null.
 */
package com.rennolin.capsule.ui.transfermedication.pharmacy.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.rennolin.capsule.ui.transfermedication.pharmacy.PharmacySearchViewState
import com.module.core.models.Patient

@Composable
@Preview
fun PharmacySearchContentStatePreview() {
    // The arguments after viewState are positional, so their meaning depends on the parameter
    // order of PharmacySearchContent.
    PharmacySearchContent(
        viewState = PharmacySearchViewState(
            Patient(
                "id",
                "firstName",
                "lastName",
                true
            )
        ),
        { },
        { },
        { },
        { },
        { },
        { },
        null
    )
}
