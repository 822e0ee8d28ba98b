/*
 * Supplies ready-made composable lambdas that draw parts of the transfer-medications screen with
 * fixed sample data. Each sample list entry is a copy of one private medication that has every
 * field filled. Only the id, name, strength and dosage label change, so every other field is
 * identical across entries. The two LazyItemScope lambdas are item content for a lazy list, while
 * the third composes the whole screen on its own. All values are vals on an object, built once on
 * first access with no mutable state, so composing them again gives the same output.
 */
package com.rennolin.capsule.ui.healthprofile.transfermedications.content

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.R
import com.rennolin.capsule.ui.healthprofile.shared.content.HealthProfileHeader
import com.rennolin.capsule.ui.healthprofile.transfermedications.HealthProfileTransferMedicationViewState
import com.module.api.data.utils.utils.VerticalSpacer
import com.module.core.models.healthprofile.HealthProfileMedication
import com.module.core.models.healthprofile.HealthProfileMedicationEligibility
import com.module.core.models.healthprofile.HealthProfilePharmacy
import com.module.core.models.healthprofile.HealthProfilePrescriber

/**
 * The suppression covers the object and all its members. The lambdas are public and nothing in
 * these files reads them, so unused-declaration warnings would otherwise be reported for them.
 */
@Suppress("unused")
object ComposableSingletonsHealthProfileTransferMedicationsContent {
    // Sample medication that the preview entries are copied from
    private val medication = HealthProfileMedication(
        patientMedicationId = "patientMedicationId",
        externalId = "externalId",
        gcn = "gcn",
        primaryName = "primaryName",
        strength = "strength",
        dosageFormLabel = "dosageFromLabel",
        lastFillDate = "lastFillDate",
        isFilledByCapsule = false,
        hiclSequence = "hiclSequence",
        eligibility = HealthProfileMedicationEligibility(isDoctorRequiredForTransfer = false, isEligibleForTransfer = true),
        pharmacy = HealthProfilePharmacy(name = "name", street = "street", phone = "phone"),
        prescriber = HealthProfilePrescriber(
            firstName = "firstName",
            lastName = "lastName",
        )
    )

    /**
     * The LazyItemScope receiver means this can only run as the content of a lazy list item. Title
     * and subtitle are read with stringResource during composition, so they follow the current
     * configuration's locale. The 32 dp spacer places whatever item comes next that far below the
     * header.
     */
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        HealthProfileHeader(
            title = stringResource(R.string.health_profile_transfer_meds_title),
            subtitle = stringResource(R.string.health_profile_transfer_meds_subtitle)
        )
        VerticalSpacer(32.dp)
    }

    /**
     * The spacer comes before the Divider, so the line sits 32 dp below the previous item and
     * nothing follows it inside this item. Swapping the two calls would put the gap below the line
     * instead. Like the header lambda, its LazyItemScope receiver limits it to lazy list item
     * content.
     */
    val lambda2: @Composable LazyItemScope.() -> Unit = {
        VerticalSpacer(32.dp)
        Divider()
    }

    /**
     * Renders the content with fixed sample state, one list per medication category. The
     * patientMedicationId values 1 to 9 are unique across all four lists. searchedMedications is left
     * empty. Every callback is a no-op, so selections and navigation do nothing here.
     */
    val lambda3: @Composable () -> Unit = {

        HealthProfileTransferMedicationsContent(
            viewState = HealthProfileTransferMedicationViewState(
                transferableMedications = listOf(
                    medication.copy(patientMedicationId = "1", primaryName = "Olmesartan-Amlodipine-Hctz", strength = "20mg", dosageFormLabel = ""),
                    medication.copy(patientMedicationId = "2", primaryName = "Bupropion", strength = "150mg", dosageFormLabel = ""),
                    medication.copy(patientMedicationId = "3", primaryName = "Aurovela Fe", strength = "1/20", dosageFormLabel = ""),
                    medication.copy(patientMedicationId = "4", primaryName = "Escitalopram Oxalate", strength = "5mg", dosageFormLabel = "")
                ),
                controlledMedications = listOf(
                    medication.copy(patientMedicationId = "5", primaryName = "Temazepam", strength = "15mg", dosageFormLabel = ""),
                ),
                unavailableMedications = listOf(
                    medication.copy(patientMedicationId = "6", primaryName = "Celecoxib", strength = "200mg", dosageFormLabel = ""),
                    medication.copy(patientMedicationId = "7", primaryName = "Cephalexin Capsule", strength = "500mg", dosageFormLabel = ""),
                    medication.copy(patientMedicationId = "8", primaryName = "Compro", strength = "25mg", dosageFormLabel = "")
                ),
                capsuleFilledMedications = listOf(
                    medication.copy(patientMedicationId = "9", primaryName = "Wegovy", strength = "0.5mg", dosageFormLabel = "")
                ),
                searchedMedications = listOf()
            ),
            toggleMedicationSelectedState = {},
            onSubmitCTAClicked = {},
            toggleSelectAll = {},
            onSkipCTAClicked = {},
            onBackPressed = {},
        )
    }
}
