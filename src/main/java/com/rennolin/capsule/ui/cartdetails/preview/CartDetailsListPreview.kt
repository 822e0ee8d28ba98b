/*
 * Builds a fixed CartDetailsViewState and renders CartDetailsList with it for the Compose tooling
 * preview. Prescription items are grouped in a map keyed by PatientDisplayModel, with one entry
 * per sample patient. Essential items form a flat list. Both go into the view state along with
 * preformatted amounts, which agree with each other: subtotal $100.00 plus tax $9.97 minus credits
 * $5.00 gives the total $104.97. The list is wrapped in CapsuleTheme and a Surface.
 */
package com.rennolin.capsule.ui.cartdetails.preview

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

import androidx.compose.ui.tooling.preview.Preview
import com.rennolin.capsule.ExcludeFromJacocoGeneratedReport
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.ui.cartdetails.CartDetailsList
import com.rennolin.capsule.ui.cartdetails.CartDetailsListItemDisplayModel
import com.rennolin.capsule.ui.cartdetails.CartDetailsViewState
import com.rennolin.capsule.ui.patient.PatientDisplayModel
import com.module.core.models.Patient

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun InBagListPreview() {
    val patient = Patient(
        id = "123",
        firstName = "Anna-Maria Elizabeth",
        lastName = "Doe",
        isPrimary = true
    )
    // copy keeps id "123" and isPrimary from the first patient, so only the name differs.
    val janePatient = patient.copy(firstName = "Jane", lastName = "Doe")
    // mapOf keeps insertion order, so the first patient's two items come before Jane's one. The
    // two keys differ only by name. If fromPatient or PatientDisplayModel equality ignored the
    // name, the keys would collide and mapOf would keep only the last entry. Every item repeats id
    // "id" and localProductId "localProductId".
    val initialPrescriptions = mapOf(
        PatientDisplayModel.fromPatient(patient) to listOf(
            CartDetailsListItemDisplayModel(
                id = "id",
                name = "Vyvanse",
                dosageQuantity = "4mg / 21 tablets",
                price = "$10.50",
                cartQuantity = 1,
                showCartQuantity = false,
                localProductId = "localProductId"
            ),
            CartDetailsListItemDisplayModel(
                id = "id",
                name = "Methylprednisolone",
                dosageQuantity = "4mg / 21 tablets",
                price = "$6.55",
                cartQuantity = 1,
                showCartQuantity = false,
                localProductId = "localProductId"
            )
        ),
        PatientDisplayModel.fromPatient(janePatient) to listOf(
            CartDetailsListItemDisplayModel(
                id = "id",
                name = "Aczone Gel",
                dosageQuantity = "7.5 % / 60 gel",
                price = "$0.00",
                cartQuantity = 1,
                showCartQuantity = false,
                localProductId = "localProductId"
            )
        )
    )

    // Unlike the prescription items, these set showCartQuantity to true, with quantities 3, 4 and
    // 1.
    val initialOTCs = listOf(
        CartDetailsListItemDisplayModel(
            id = "id",
            name = "Flonase Allergy Relief",
            dosageQuantity = "500mcg / nasal spray",
            price = "$36.98",
            cartQuantity = 3,
            showCartQuantity = true,
            localProductId = "localProductId"
        ),
        CartDetailsListItemDisplayModel(
            id = "id",
            name = "Advil",
            dosageQuantity = "200mg / 32 tablets",
            price = "$35.96",
            cartQuantity = 4,
            showCartQuantity = true,
            localProductId = "localProductId"
        ),
        CartDetailsListItemDisplayModel(
            id = "id",
            name = "Mucinex Extended Release",
            dosageQuantity = "600mg / 40 tablets",
            price = "$24.97",
            cartQuantity = 1,
            showCartQuantity = true,
            localProductId = "localProductId"
        )
    )

    // All amounts are preformatted strings set directly here, not worked out from the items above.
    // tip is null, so the list shows no tip row.
    val cartDetailsViewState = CartDetailsViewState(
        patientItemsMap = initialPrescriptions,
        essentialItems = initialOTCs,
        total = "$104.97",
        tip = null,
        subtotal = "$100.00",
        tax = "$9.97",
        creditsApplied = "$5.00"
    )

    CapsuleTheme {
        Surface {
            // Both trailing arguments are empty lambdas, so callbacks from the list do nothing in
            // the preview.
            CartDetailsList(
                cartDetailsViewState,
                { },
                { }
            )
        }
    }
}
