/*
 * Builds a parcelable view model for a medication overview from either an active or an archived
 * prescription. Two companion factories fill the same constructor: one takes a patient and an
 * active prescription, the other takes an archived prescription that carries its own patient name.
 * Constructor fields hold preformatted text and flags, and body properties derive further
 * visibility flags and a color from them, so the factory used decides which archive actions and
 * dividers appear. Dates are formatted through an injectable DateTimeHelper, which defaults to
 * DateUtils.
 */
package com.rennolin.capsule.ui.medication

import android.os.Parcelable
import androidx.annotation.ColorRes
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.prescriptions.ActivePrescriptionUiUtils
import com.rennolin.capsule.ui.prescriptions.getDosageAndQuantityString
import com.module.api.data.utils.utils.UIText
import com.module.api.data.utils.utils.isNullOrEmpty
import com.module.api.data.utils.utils.orEmpty
import com.module.core.models.Patient
import com.module.core.models.prescriptions.ActivePrescription
import com.module.core.models.prescriptions.ArchivedPrescription
import com.module.core.models.prescriptions.PrescriptionStatus
import com.module.core.utils.time.DateTimeHelper
import com.module.core.utils.time.DateUtils
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Only the primary constructor fields are parceled; the derived properties below are recomputed
 * from them after unparceling, so they stay consistent with the stored values.
 */
@Parcelize
data class MedicationOverviewDisplayModel(
    val activePrescription: ActivePrescription? = null,
    val archivedPrescription: ArchivedPrescription?,
    val patientName: String,
    val displayPatientName: Boolean,
    val instructions: String,
    val medicationName: String,
    val genericName: String,
    val displayGenericName: Boolean,
    val prescriptionDosageQuantity: String,
    val prescriptionRefillStatus: UIText,
    val displayMedicationRefill: Boolean,
    val prescriptionStatus: UIText,
    val status: PrescriptionStatus,
    val displayArchiveMenuOption: Boolean,
    val displayUnarchiveMenuOption: Boolean,
    val isMedicationArchived: Boolean,
    val prescribedDateString: String?,
    val expirationDateString: String?,
    val showArchiveButton: Boolean,
) : Parcelable {
    /**
     * Excluded from the parcel because it is initialized from prescriptionStatus and is rebuilt on
     * restore; an empty status text hides the status label.
     */
    @IgnoredOnParcel
    val showPrescriptionStatusText = !prescriptionStatus.isNullOrEmpty()

    @IgnoredOnParcel
    val archiveMedicationToggleText = when (isMedicationArchived) {
        true -> R.string.unarchive_this_medication
        false -> R.string.archive_this_medication
    }

    val showMedStatusDivider: Boolean
        get() = activePrescription?.prescriptionLifeCycle != null

    val showNewBadge: Boolean
        get() = activePrescription?.refillStatus?.showNewBadge ?: false

    val showPrescribedDate: Boolean
        get() = prescribedDateString != null

    val showExpirationDate: Boolean
        get() = expirationDateString != null

    val showPrescribeInfo: Boolean
        get() = showPrescribedDate || showExpirationDate

    /**
     * The divider shows whenever a life cycle exists, and otherwise only when date info and the
     * archive button both show. For example, an active prescription with no life cycle gets
     * showArchiveButton true, so the divider shows if it has a prescribed date but not if it has
     * no dates at all.
     */
    val showPrescribeInfoDivider: Boolean
        get() = showMedStatusDivider || (showPrescribeInfo && showArchiveButton)

    @get:ColorRes
    val prescriptionRefillStatusColor: Int
        get() = if (activePrescription != null) {
            with(ActivePrescriptionUiUtils) { activePrescription.refillStatusColorRes() }
        } else {
            R.color.capsule_green_60
        }

    companion object {
        /**
         * Maps an active prescription for the given patient, joining first and last name with a
         * space. The refill text is looked up twice, and the refill row shows only when that text
         * is non-null and non-empty. The archive button shows only when the prescription has no
         * life cycle.
         */
        fun fromMedicationAndPatient(
            patient: Patient,
            activePrescription: ActivePrescription,
            displayPatientName: Boolean = false,
            dateTimeHelper: DateTimeHelper = DateUtils,
        ) = MedicationOverviewDisplayModel(
            activePrescription = activePrescription,
            archivedPrescription = null,
            patientName = "${patient.firstName} ${patient.lastName}",
            displayPatientName = displayPatientName,
            instructions = activePrescription.instructions.orEmpty(),
            medicationName = activePrescription.name,
            genericName = activePrescription.genericName.orEmpty(),
            displayGenericName = !activePrescription.genericName.isNullOrBlank(),
            prescriptionDosageQuantity = activePrescription.getDosageAndQuantityString().orEmpty(),
            prescriptionRefillStatus = with(ActivePrescriptionUiUtils) { activePrescription.refillStatusToUse() }.orEmpty(),
            displayMedicationRefill = with(ActivePrescriptionUiUtils) { activePrescription.refillStatusToUse() }
                ?.isNullOrEmpty() == false,
            prescriptionStatus = with(ActivePrescriptionUiUtils) { activePrescription.statusTextToUse() }.orEmpty(),
            status = activePrescription.status,
            displayArchiveMenuOption = true,
            displayUnarchiveMenuOption = false,
            isMedicationArchived = false,
            prescribedDateString = activePrescription.prescribedDate?.let {
                // A missing date stays null rather than being formatted, which turns
                // showPrescribedDate off; the expiration date below works the same way.
                dateTimeHelper.getMonthDayYearString(
                    it,
                )
            },
            expirationDateString = activePrescription.expirationDate?.let {
                dateTimeHelper.getMonthDayYearString(
                    it,
                )
            },
            showArchiveButton = activePrescription.prescriptionLifeCycle == null,
        )

        /**
         * Maps an archived prescription, wrapping its raw refill and status strings as plain
         * UIText; a blank refill string hides the refill row. Here the patient name shows by
         * default, and the archive button always shows.
         */
        fun fromArchivedPrescription(
            archivedPrescription: ArchivedPrescription,
            displayPatientName: Boolean = true,
            dateTimeHelper: DateTimeHelper = DateUtils,
        ) = MedicationOverviewDisplayModel(
            activePrescription = null,
            archivedPrescription = archivedPrescription,
            patientName = "${archivedPrescription.firstName} ${archivedPrescription.lastName}",
            displayPatientName = displayPatientName,
            instructions = archivedPrescription.instructions.orEmpty(),
            medicationName = archivedPrescription.name,
            genericName = archivedPrescription.genericName.orEmpty(),
            displayGenericName = !archivedPrescription.genericName.isNullOrBlank(),
            prescriptionDosageQuantity = archivedPrescription.getDosageAndQuantityString().orEmpty(),
            prescriptionRefillStatus = UIText.StringText(archivedPrescription.refillStatusText.orEmpty()),
            displayMedicationRefill = !archivedPrescription.refillStatusText.isNullOrBlank(),
            prescriptionStatus = UIText.StringText(archivedPrescription.statusText.orEmpty()),
            status = archivedPrescription.status,
            displayArchiveMenuOption = false,
            displayUnarchiveMenuOption = true,
            isMedicationArchived = true,
            prescribedDateString = archivedPrescription.prescribedDate?.let {
                dateTimeHelper.getMonthDayYearString(
                    it,
                )
            },
            expirationDateString = archivedPrescription.expirationDate?.let {
                dateTimeHelper.getMonthDayYearString(
                    it,
                )
            },
            showArchiveButton = true,
        )
    }
}
