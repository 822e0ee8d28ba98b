/*
 * Holds ready-made composable lambdas that each render TransferSubmittedContent with a sample
 * transfer state built from PreviewData. Every state is a copy of defaultMedicationTransferState
 * that changes the form type, the pharmacy or doctor details, and the regular or controlled
 * medication lists. Three odd-numbered lambdas (3, 5 and 7) each pass one state lambda to
 * CapsuleTheme, and lambda_9 does the same for lambda_8. Each lambda is created once, when the
 * object is first used, and is shared from then on.
 */
package com.rennolin.capsule.ui.transfermedication.submitted.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.module.core.models.DoctorData
import com.module.core.models.PharmacySearchResult
import com.module.core.models.TransferFormType

@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$TransferSubmittedContentKt` {
    /**
     * Shows the pharmacy form with a selected pharmacy and regular medications; nothing in this
     * object wraps it in CapsuleTheme.
     */
    internal val lambda_1: @Composable () -> Unit = composableLambdaInstance(
        key = -1225925688,
        tracked = false,
        block = @Composable {
            // copy keeps every field of the default state that is not named here, so only the
            // form, pharmacy and medication list differ.
            val transferState = PreviewData.defaultMedicationTransferState.copy(
                selectedForm = TransferFormType.PHARMACY,
                selectedPharmacy = PharmacySearchResult(
                    placeId = "placeId",
                    name = "CVS Pharmacy",
                    address = "395 Court St, New York, NY",
                    phone = "212-555-1212"
                ),
                medications = PreviewData.regularMedsList
            )

            // Both callbacks are empty lambdas, so tapping either action in this sample does
            // nothing.
            TransferSubmittedContent(
                transferState = transferState,
                onViewAllTransfersClick = {},
                onBackToHome = {}
            )
        }
    ) as @Composable () -> Unit

    /**
     * Shows the doctor form, with clinic and phone details in place of a pharmacy.
     */
    internal val lambda_2: @Composable () -> Unit = composableLambdaInstance(
        key = -287275221,
        tracked = false,
        block = @Composable {
            val transferState = PreviewData.defaultMedicationTransferState.copy(
                selectedForm = TransferFormType.DOCTOR,
                doctor = DoctorData(
                    medicalClinic = "One Medical",
                    phone = "(212) 555-1212"
                ),
                medications = PreviewData.regularMedsList
            )

            TransferSubmittedContent(
                transferState = transferState,
                onViewAllTransfersClick = {},
                onBackToHome = {}
            )
        }
    ) as @Composable () -> Unit

    /**
     * Each key is a distinct fixed integer, so every lambda keeps its own composition group.
     */
    internal val lambda_3: @Composable () -> Unit = composableLambdaInstance(
        key = -370923532,
        tracked = false,
        block = @Composable {
            CapsuleTheme(lambda_2)
        }
    ) as @Composable () -> Unit

    /**
     * Changes only the medication list and leaves the form type at its default.
     */
    internal val lambda_4: @Composable () -> Unit = composableLambdaInstance(
        key = -1737118797,
        tracked = false,
        block = @Composable {
            val transferState = PreviewData.defaultMedicationTransferState.copy(
                medications = PreviewData.regularMedsList
            )

            TransferSubmittedContent(
                transferState = transferState,
                onViewAllTransfersClick = {},
                onBackToHome = {}
            )
        }
    ) as @Composable () -> Unit

    internal val lambda_5: @Composable () -> Unit = composableLambdaInstance(
        key = 743238332,
        tracked = false,
        block = @Composable {
            CapsuleTheme(lambda_4)
        }
    ) as @Composable () -> Unit

    /**
     * Fills both the regular and the controlled medication lists, so both groups appear in one
     * sample.
     */
    internal val lambda_6: @Composable () -> Unit = composableLambdaInstance(
        key = 660516026,
        tracked = false,
        block = @Composable {
            val transferState = PreviewData.defaultMedicationTransferState.copy(
                medications = PreviewData.regularMedsList,
                controlSubstances = PreviewData.controlledMedsList
            )

            TransferSubmittedContent(
                transferState = transferState,
                onViewAllTransfersClick = {},
                onBackToHome = {}
            )
        }
    ) as @Composable () -> Unit

    internal val lambda_7: @Composable () -> Unit = composableLambdaInstance(
        key = -1630320687,
        tracked = false,
        block = @Composable {
            CapsuleTheme(lambda_6)
        }
    ) as @Composable () -> Unit

    /**
     * Sets only the controlled list and leaves the regular medication list at its default.
     */
    internal val lambda_8: @Composable () -> Unit = composableLambdaInstance(
        key = -1276453303,
        tracked = false,
        block = @Composable {
            val transferState = PreviewData.defaultMedicationTransferState.copy(
                controlSubstances = PreviewData.controlledMedsList
            )

            TransferSubmittedContent(
                transferState = transferState,
                onViewAllTransfersClick = {},
                onBackToHome = {}
            )
        }
    ) as @Composable () -> Unit

    /**
     * Passes lambda_8 as the theme content, which gives the controlled-only sample the app theme.
     */
    internal val lambda_9: @Composable () -> Unit = composableLambdaInstance(
        key = 425416352,
        tracked = false,
        block = @Composable {
            CapsuleTheme(lambda_8)
        }
    ) as @Composable () -> Unit
}
