/*
 * Builds the home screen's Epoxy list from a HomeViewState. Models are added only when content is
 * shown and display models exist. The layout depends on which prescriptions exist: pending only,
 * active only, both, or neither. After that branch come the missing-medication label and the
 * footer buttons. Pending prescriptions get a header and one grouped card. Active prescriptions
 * get one section per patient, with a collapsible header over a divider, an empty-state card or
 * one row per prescription. The constructor's click and visibility callbacks, the coroutine scope
 * and the enableMedStatus flag are passed into the models. Model ids come from the constants and
 * from patient and prescription ids.
 */
package com.rennolin.capsule.ui.home.epoxy

import android.content.res.Resources
import com.airbnb.epoxy.TypedEpoxyController
import com.rennolin.capsule.R
import com.rennolin.capsule.core.EmptyState
import com.rennolin.capsule.ui.empty.HomeEmptyStateCardEpoxyModel_
import com.rennolin.capsule.ui.epoxy.CapsuleCardEpoxyModelGroup
import com.rennolin.capsule.ui.epoxy.DividerEpoxyModel_
import com.rennolin.capsule.ui.epoxy.PrimaryButtonEpoxyModel_
import com.rennolin.capsule.ui.epoxy.SecondaryButtonEpoxyModel_
import com.rennolin.capsule.ui.home.HomeViewState
import com.rennolin.capsule.ui.home.PrescriptionListItemClickListener
import com.rennolin.capsule.ui.prescriptions.ActivePatientPrescriptionsDisplayModel
import com.rennolin.capsule.ui.prescriptions.PendingPrescriptionDisplayModel
import com.rennolin.capsule.ui.prescriptions.epoxy.ActivePrescriptionEpoxyModel_
import com.rennolin.capsule.ui.prescriptions.epoxy.PendingPrescriptionEpoxyModel_
import com.module.api.data.utils.utils.UIText
import com.module.core.models.Patient
import com.module.core.models.prescriptions.ActivePrescription
import kotlinx.coroutines.CoroutineScope

class HomeScreenController(
    private val itemClickListener: PrescriptionListItemClickListener,
    private val resources: Resources,
    private val missingMedicationLabelClickListener: () -> Unit,
    private val transferPrescriptionClickListener: () -> Unit,
    private val showYourDoctorClickListener: () -> Unit,
    private val onPrescriptionVisibilityChanged: (ActivePrescription, visibilityState: Int) -> Unit,
    private val enableMedStatus: Boolean,
    private val scope: CoroutineScope,
) : TypedEpoxyController<HomeViewState>() {

    /**
     * The public values are fixed Epoxy model ids for rows that appear at most once; the private
     * values are padding and margin amounts used by the pending section.
     */
    companion object {
        const val NO_PRESCRIPTIONS_EMPTY_STATE = "NoPrescriptionsEmptyState"
        const val NO_ACTIVE_PRESCRIPTIONS_EMPTY_STATE = "NoActivePrescriptionsEmptyState"
        const val PENDING_PRESCRIPTIONS_HEADER = "PendingPrescriptionsHeader"
        const val PENDING_PRESCRIPTIONS_CARD = "PendingPrescriptionsCard"
        const val MISSING_MEDICATION_LABEL = "MissingMedicationLabel"
        const val SEND_NEW_PRESCRIPTION = "SendNewPrescription"
        const val TRANSFER_A_REFILL = "TransferARefill"
        private const val ACTIVE_HEADER_HORIZONTAL_PADDING_DPS = 16
        private const val PENDING_BOTTOM_PADDING_DPS = 32
        private const val PENDING_TOP_PADDING_DPS = 0
    }

    /**
     * If showContent is false or the display models are null, no models are added and the list is
     * empty. Otherwise pending content always comes before active content.
     */
    override fun buildModels(data: HomeViewState) {
        with(data) {
            val displayModels = data.accountPrescriptionsDisplayModels
            if (data.showContent && displayModels != null) {
                val hasPendingPrescriptions = displayModels.hasPendingPrescriptions
                val hasActivePrescriptions = displayModels.hasActivePrescriptions
                when {
                    // With both kinds present, the pending section sits above the per-patient
                    // active sections.
                    hasPendingPrescriptions && hasActivePrescriptions -> {
                        addPendingPrescriptionsSection(displayModels.pendingPrescriptions)
                        addActivePrescriptionsSections(
                            displayModels.activePatientPrescriptions,
                            data.patientSectionVisibility,
                            data.canArchive,
                        )
                    }
                    hasActivePrescriptions -> {
                        addActivePrescriptionsSections(
                            displayModels.activePatientPrescriptions,
                            data.patientSectionVisibility,
                            data.canArchive,
                        )
                    }
                    // With pending only, the active empty-state card is told how many are pending:
                    // three pending rows give it a count of 3.
                    hasPendingPrescriptions -> {
                        addPendingPrescriptionsSection(displayModels.pendingPrescriptions)
                        addActivePrescriptionsEmptyState(displayModels.pendingPrescriptions.size)
                    }
                    else -> {
                        // Neither kind present: one general empty-state card replaces both
                        // sections.
                        addNoPrescriptionsEmptyState()
                    }
                }
                // These two calls run after whichever branch ran, so the label and buttons always
                // end the list.
                addMissingMedicationLabel()
                addFooterButtons()
            }
        }
    }

    /**
     * Adds a divider, then the transfer button and the send-new-prescription button. Padding is
     * applied in onBind, so it is set again each time a view is bound. The divider gets a larger
     * top value (28) to separate the footer from the content above it.
     */
    private fun addFooterButtons() {
        DividerEpoxyModel_().id("Divider").onBind { _, view, _ ->
            view.overridePadding(
                16,
                28,
                16,
                0,
            )
        }.addTo(this)

        PrimaryButtonEpoxyModel_().id(TRANSFER_A_REFILL)
            .buttonText(resources.getString(R.string.transfer_refill))
            .clickListener(transferPrescriptionClickListener).onBind { _, view, _ ->
                view.overridePadding(16, 16, 16, 0)
            }.addTo(this)
        SecondaryButtonEpoxyModel_().id(SEND_NEW_PRESCRIPTION)
            .buttonText(resources.getString(R.string.send_new_prescription))
            .clickListener(showYourDoctorClickListener).onBind { _, view, _ ->
                view.overridePadding(16, 16, 16, 0)
            }.addTo(this)
    }

    /**
     * The fixed id means at most one such card exists; it only receives the pending count.
     */
    private fun addActivePrescriptionsEmptyState(pendingPrescriptionsCount: Int) {
        ActivePrescriptionEmptyStateCardEpoxyModel_()
            .id(NO_ACTIVE_PRESCRIPTIONS_EMPTY_STATE)
            .pendingPrescriptionsCount(pendingPrescriptionsCount)
            .addTo(this)
    }

    /**
     * Shown when the account has neither pending nor active prescriptions; the card gets the
     * filled prescriptions icon and the no-prescriptions message.
     */
    private fun addNoPrescriptionsEmptyState() {
        val state = EmptyState(
            R.drawable.ic_prescriptions_filled,
            UIText.ResourceText(R.string.no_prescriptions_message),
        )
        HomeEmptyStateCardEpoxyModel_()
            .id(NO_PRESCRIPTIONS_EMPTY_STATE)
            .emptyState(state)
            .addTo(this)
    }

    /**
     * isSinglePatient is true only when the list holds exactly one patient. One entry marks that
     * header single; two entries mark both headers false.
     */
    private fun addActivePrescriptionsSections(
        activePrescriptions: List<ActivePatientPrescriptionsDisplayModel>,
        visibility: Map<Patient, Boolean>,
        canArchive: Boolean,
    ) {
        val isSinglePatient = activePrescriptions.size == 1
        activePrescriptions.forEach { prescriptions ->
            addActivePatientPrescriptionSection(
                prescriptions, visibility, canArchive,
                isSinglePatient,
            )
        }
    }

    /**
     * Adds the "incoming prescriptions" header with padding 16 on the left, top and bottom and 0
     * on the right. All pending rows are then wrapped in a single card group. Each row is keyed by
     * its prescriptionId. The group gets horizontal margin 16, bottom 32 and top 0.
     */
    private fun addPendingPrescriptionsSection(pendingPrescriptions: List<PendingPrescriptionDisplayModel>) {
        HomeScreenHeaderEpoxyModel_()
            .id(PENDING_PRESCRIPTIONS_HEADER)
            .headerText(resources.getString(R.string.incoming_prescriptions))
            .onBind { _, view, _ ->
                view.overridePadding(
                    ACTIVE_HEADER_HORIZONTAL_PADDING_DPS,
                    ACTIVE_HEADER_HORIZONTAL_PADDING_DPS,
                    0,
                    ACTIVE_HEADER_HORIZONTAL_PADDING_DPS,
                )
            }.addTo(this)
        CapsuleCardEpoxyModelGroup.create(
            null,
            pendingPrescriptions.map { prescription ->
                PendingPrescriptionEpoxyModel_()
                    .id(prescription.prescriptionId)
                    .prescription(prescription)
            },
            PENDING_PRESCRIPTIONS_CARD,
        ).apply {
            horizontalMargin = ACTIVE_HEADER_HORIZONTAL_PADDING_DPS
            marginBottom = PENDING_BOTTOM_PADDING_DPS
            marginTop = PENDING_TOP_PADDING_DPS
        }.id(PENDING_PRESCRIPTIONS_CARD).addTo(this)
    }

    /**
     * Adds one patient's header, then content that depends on the collapse state and on whether
     * the patient has active prescriptions.
     */
    private fun addActivePatientPrescriptionSection(
        activePatientPrescriptions: ActivePatientPrescriptionsDisplayModel,
        visibility: Map<Patient, Boolean>,
        canArchive: Boolean,
        isSinglePatient: Boolean = false,
    ) {
        val prescriptions = activePatientPrescriptions.activePrescriptions
        val patientId = activePatientPrescriptions.patient.patientId
        // A patient counts as collapsed only when the map holds false for it; a missing entry
        // leaves the section expanded. The map is keyed by the nested patient object.
        val isCollapsed = visibility[activePatientPrescriptions.patient.patient] == false
        // Tapping the header passes the bound model's patient to toggleSection. The header's id is
        // the patientId, which the divider and empty-state ids also build on.
        val headerModel = HomeScreenPatientHeaderModel_({ model -> itemClickListener.toggleSection(model.patient) })
            .collapsed(isCollapsed)
            .patient(activePatientPrescriptions.patient)
            .id(activePatientPrescriptions.patient.patientId)
        // isSinglePatient is set as a property after the builder chain, before the model is added.
        headerModel.isSinglePatient = isSinglePatient
        headerModel.addTo(this)
        // A collapsed section shows just a divider (id "<patientId>-divider"); no prescription
        // rows are built for it.
        if (isCollapsed) {
            DividerEpoxyModel_().id("$patientId-divider").addTo(this)
        } else {
            // An expanded patient with no active prescriptions gets an empty-state card with no
            // icon. Its id includes the patientId, so each patient's card stays distinct.
            if (prescriptions.isEmpty()) {
                val state = EmptyState(
                    null,
                    UIText.ResourceText(R.string.no_active_medications),
                )
                HomeEmptyStateCardEpoxyModel_()
                    .id("EMPTY_STATE_$patientId")
                    .emptyState(state)
                    .addTo(this)
            } else {
                mapPrescriptions(activePatientPrescriptions, canArchive).forEach { prescription ->
                    prescription.addTo(this)
                }
            }
        }
    }

    /**
     * Turns each active prescription into a row keyed by its prescriptionId, in list order. Every
     * row gets the scope, item click listener, archive flag and refill-status flag. Epoxy
     * visibility changes are forwarded with the row's underlying ActivePrescription and the
     * visibility state value.
     */
    private fun mapPrescriptions(
        activePatientPrescriptions: ActivePatientPrescriptionsDisplayModel,
        archivingAllowed: Boolean,
    ) = activePatientPrescriptions.activePrescriptions.map {
        ActivePrescriptionEpoxyModel_()
            .id(it.prescriptionId)
            .scope(scope)
            .prescription(it).patient(activePatientPrescriptions.patient)
            .listItemClickListener(itemClickListener)
            .archivingAllowed(archivingAllowed)
            .enableRefillStatus(enableMedStatus)
            .onVisibilityStateChanged { model, _, visibilityState ->
                onPrescriptionVisibilityChanged(
                    model.prescription.prescription,
                    visibilityState,
                )
            }
    }

    /**
     * Adds the info label whose tap calls missingMedicationLabelClickListener; the text stays a
     * resource reference until it is bound.
     */
    private fun addMissingMedicationLabel() {
        HomeScreenInfoLabelEpoxyModel_()
            .id(MISSING_MEDICATION_LABEL)
            .infoText(UIText.ResourceText(R.string.missing_medications_info_label))
            .clickListener(missingMedicationLabelClickListener).addTo(this)
    }
}
