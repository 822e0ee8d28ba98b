package com.rennolin.capsule.ui.cartdetails.preview

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

import com.rennolin.capsule.ExcludeFromJacocoGeneratedReport
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.ui.cartdetails.CartDetailsList
import com.rennolin.capsule.ui.cartdetails.CartDetailsListItemDisplayModel
import com.rennolin.capsule.ui.cartdetails.CartDetailsViewState
import com.rennolin.capsule.ui.patient.PatientDisplayModel
import com.module.core.models.Patient

/**
 * Excluded from the Jacoco report: it only renders hard-coded sample state.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun InBagListPreview() {
    // A long, hyphenated first name tries out longer patient names in the list.
    val patient = Patient(
        id = "123",
        firstName = "Anna-Maria Elizabeth",
        lastName = "Doe",
        isDummy = true
    )
    // copy keeps id "123" and isDummy from the first patient, so only the name differs.
    val janePatient = patient.copy(firstName = "Jane", lastName = "Doe")
    // Prescriptions are grouped per patient. mapOf keeps insertion order, so the first patient's
    // items come before Jane's.
    val initialPrescriptions = mapOf(
        PatientDisplayModel.fromPatient(patient) to listOf(
            CartDetailsListItemDisplayModel(
                id = "id",
                drugName = "Vyvanse",
                dosageInstructions = "4mg / 21 tablets",
                price = "$10.50",
                quantity = 1,
                isRefill = false,
                localProductId = "localProductId"
            ),
            CartDetailsListItemDisplayModel(
                id = "id",
                drugName = "Methylprednisolone",
                dosageInstructions = "4mg / 21 tablets",
                price = "$6.55",
                quantity = 1,
                isRefill = false,
                localProductId = "localProductId"
            )
        ),
        PatientDisplayModel.fromPatient(janePatient) to listOf(
            CartDetailsListItemDisplayModel(
                id = "id",
                drugName = "Aczone Gel",
                dosageInstructions = "7.5 % / 60 gel",
                price = "$0.00",
                quantity = 1,
                isRefill = false,
                localProductId = "localProductId"
            )
        )
    )

    // OTC items are a flat list, not grouped by patient. Quantities of 3 and 4 show rows with more
    // than one unit.
    val initialOTCs = listOf(
        CartDetailsListItemDisplayModel(
            id = "id",
            drugName = "Flonase Allergy Relief",
            dosageInstructions = "500mcg / nasal spray",
            price = "$36.98",
            quantity = 3,
            isRefill = true,
            localProductId = "localProductId"
        ),
        CartDetailsListItemDisplayModel(
            id = "id",
            drugName = "Advil",
            dosageInstructions = "200mg / 32 tablets",
            price = "$35.96",
            quantity = 4,
            isRefill = true,
            localProductId = "localProductId"
        ),
        CartDetailsListItemDisplayModel(
            id = "id",
            drugName = "Mucinex Extended Release",
            dosageInstructions = "600mg / 40 tablets",
            price = "$24.97",
            quantity = 1,
            isRefill = true,
            localProductId = "localProductId"
        )
    )

    // All amounts are preformatted strings set directly here, not worked out from the items above.
    // membershipStatus is null, so the state has no membership status.
    val cartDetailsViewState = CartDetailsViewState(
        inBagPrescriptions = initialPrescriptions,
        inBagOTCs = initialOTCs,
        totalPrice = "$104.97",
        membershipStatus = null,
        capsuleDiscount = "$100.00",
        otcDiscount = "$9.97",
        membershipDiscount = "$5.00"
    )

    CapsuleTheme {
        Surface {
            // Both callbacks do nothing because the preview only renders.
            CartDetailsList(
                cartDetailsViewState,
                { },
                { }
            )
        }
    }
}
