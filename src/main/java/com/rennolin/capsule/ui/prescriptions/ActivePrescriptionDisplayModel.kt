/*
 * Turns an ActivePrescription, a patient id and the bag state into display-ready values for one
 * prescription row. The companion factory does the derivation once. It takes price, button text,
 * refill, status and CTA text from ActivePrescriptionUiUtils extensions and the extension helpers,
 * then passes them to the constructor. Flags declared with initializers are fixed at construction.
 * Flags with getters are recomputed on each read from the stored fields or the wrapped
 * prescription.
 */
package com.rennolin.capsule.ui.prescriptions

import com.module.api.data.utils.utils.UIText
import com.module.core.models.prescriptions.ActivePrescription
import com.module.core.models.prescriptions.PrescriptionLifecycle
import com.module.core.models.prescriptions.PrescriptionStatus

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * collapsed defaults to a new MutableStateFlow, and copy() passes the same flow instance along, so
 * copies share one collapsed state.
 */
data class ActivePrescriptionDisplayModel(
    val prescription: ActivePrescription,
    val prescriptionId: String,
    val patientId: String,
    val prescriptionNameDosage: String,
    val quantity: String?,
    val instructions: String?,
    val refillStatus: UIText?,
    val statusText: UIText?,
    val inBag: Boolean,
    val addToBagButtonText: UIText,
    val showAddToBagButton: Boolean,
    val isPrescriptionStatusFlagEnabled: Boolean,
    val ctaText: UIText?,
    val price: String?,
    val genericName: String?,
    val collapsed: MutableStateFlow<Boolean> = MutableStateFlow(false),
    val prescriptionLifecycle: PrescriptionLifecycle?
) {
    /**
     * A null refillStatus gives false, as does a null showNewBadge.
     */
    val showNewBadge = prescription.refillStatus?.showNewBadge == true
    /**
     * A prescription with no medicationId counts as a transfer.
     */
    val isTransfer = prescription.medicationId == null
    val showPrescriptionLifecycle = isPrescriptionStatusFlagEnabled

    /**
     * Hidden when there is no CTA text, and also for the two refill-received statuses even when
     * text exists.
     */
    val showStatusHistoryCTA = ctaText != null && prescription.status != PrescriptionStatus.REFILL_REQUEST_RECEIVED && prescription.status != PrescriptionStatus.PROCESS_REFILL_RECEIVED

    val showArchiveCta get() = prescription.isExpired() || prescription.showArchivedCTA

    val showQuantity get() = !quantity.isNullOrEmpty()

    val showInstructions get() = !instructions.isNullOrEmpty()

    /**
     * Only StringText is checked for content. For example, StringText("") gives false, any other
     * non-null UIText gives true, and null gives false.
     */
    val showRefillStatus: Boolean
        get() {
            if (refillStatus != null) {
                if (refillStatus is UIText.StringText) {
                    return refillStatus.string.isNotEmpty()
                } else {
                    return true
                }
            }
            return false
        }

    val refillStatusColorRes: Int get() = with(ActivePrescriptionUiUtils) { prescription.refillStatusColorRes() }

    /**
     * Follows the same rule as showRefillStatus, but is always false once isReadyToCheckOut is
     * true, which is the same condition the factory uses for showAddToBagButton.
     */
    val showStatusText: Boolean
        get() {
            if (!prescription.isReadyToCheckOut) {
                if (statusText != null) {
                    if (statusText is UIText.StringText) {
                        return statusText.string.isNotEmpty()
                    } else {
                        return true
                    }
                }
            }
            return false
        }

    val addToBagButtonSelected get() = inBag

    val showGenericName get() = !genericName.isNullOrBlank()

    /**
     * The price is shown exactly when the add-to-bag button is.
     */
    val showPrice get() = showAddToBagButton

    companion object {
        fun fromActivePrescription(
            prescription: ActivePrescription,
            patientId: String,
            inBag: Boolean,
            prescriptionLifecycleFlag: Boolean
        ): ActivePrescriptionDisplayModel {
            val price = prescription.getPriceAsCurrency()
            val addToBagButtonText = getAddToBagButtonUIText(inBag)
            val refillStatus = with(ActivePrescriptionUiUtils) { prescription.refillStatusToUse(inBag) }
            val statusText = with(ActivePrescriptionUiUtils) { prescription.statusTextToUse() }
            val ctaText = with(ActivePrescriptionUiUtils) { prescription.ctaText() }
            // Null parts are skipped. For example, name "X" with dosage "5mg" gives "X 5mg", name
            // "X" alone gives "X", and both null gives "".
            val prescriptionNameDosage = listOfNotNull(
                prescription.name,
                prescription.dosage
            ).joinToString(" ")

            return ActivePrescriptionDisplayModel(
                prescription = prescription,
                prescriptionId = prescription.id,
                patientId = patientId,
                prescriptionNameDosage = prescriptionNameDosage,
                quantity = prescription.quantity,
                instructions = prescription.instructions,
                refillStatus = refillStatus,
                statusText = statusText,
                inBag = inBag,
                addToBagButtonText = addToBagButtonText,
                showAddToBagButton = prescription.isReadyToCheckOut,
                isPrescriptionStatusFlagEnabled = prescriptionLifecycleFlag,
                ctaText = ctaText,
                price = price,
                genericName = prescription.genericName,
                prescriptionLifecycle = prescription.prescriptionLifeCycle
            )
        }
    }
}
