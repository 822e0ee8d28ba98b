/*
 * Builds the parcelable status view for a prescription lifecycle, with one MedStatusPhase per
 * phase carrying connector flags, completion, an optional icon, call-to-action text and converted
 * sub-steps. The current phase number drives every per-phase flag and picks the one phase that
 * gets an icon. needsAttention reflects only the ERROR icon state.
 */
package com.rennolin.capsule.ui.medication

import android.os.Parcelable
import com.rennolin.capsule.R
import com.module.api.data.utils.utils.UIText
import com.module.core.models.CallToAction
import com.module.core.models.CurrentPhaseIconState
import com.module.core.models.prescriptions.DetailPrescriptionLifecycle
import kotlinx.parcelize.Parcelize

@Parcelize
data class MedStatusViewState(
    val needsAttention: Boolean,
    val steps: List<MedStatusPhase>
) : Parcelable {
    companion object {
        fun fromDetailPrescriptionLifecycle(
            detailPrescriptionLifecycle: DetailPrescriptionLifecycle
        ): MedStatusViewState {
            // currentStep is a 1-based phase number. Null becomes 0, so no phase is complete and
            // none gets an icon, because indexStep starts at 1.
            val currentStep = detailPrescriptionLifecycle.prescriptionLifecycleCurrentPhase ?: 0
            return MedStatusViewState(
                needsAttention =
                detailPrescriptionLifecycle.currentPhaseIconState == CurrentPhaseIconState.ERROR,
                detailPrescriptionLifecycle.prescriptionLifecyclePhases?.mapIndexed  { index, it ->
                    val indexStep = index + 1
                    // With currentStep 2 and four phases, index 0 gets only the right line, index
                    // 1 only the left line, and indexes 2 and 3 neither. Indexes 0 and 1 are
                    // complete.
                    val showLeftLine = 1 <= index && index < currentStep
                    val showRightLine = index < currentStep - 1
                    // Every phase but the last reports hasNextStep, and every phase but the first
                    // reports hasPreviousSteps. The non-null assertion holds because mapIndexed
                    // runs only on a non-null list.
                    val showLeftCircle = index < detailPrescriptionLifecycle.prescriptionLifecyclePhases!!.size - 1
                    val showRightDot = index > 0
                    MedStatusPhase(
                        cta = it.cta,
                        hasPreviousSteps = showRightDot,
                        isPreviousStepComplete = showLeftLine,
                        isNextStepComplete = showRightLine,
                        hasNextStep = showLeftCircle,
                        icon = getIconForStatus(
                            indexStep,
                            currentStep,
                            detailPrescriptionLifecycle.currentPhaseIconState
                        ),
                        ctaText = getCtaTextForAction(it.cta),
                        isComplete = index < currentStep,
                        steps = MedStatusPhaseStep.fromPhaseSteps(it.stateSteps)
                    )
                } ?: listOf()
            )
        }

        private fun getCtaTextForAction(cta: CallToAction?): UIText? {
            return cta?.label
        }

        private fun getIconForStatus(index: Int, currentStep: Int, currentPhaseIconState: CurrentPhaseIconState?): Int? {
            // Only the phase whose 1-based position equals currentStep gets a drawable, and with a
            // null icon state even that phase gets none.
            if (index != currentStep) return null
            return when (currentPhaseIconState) {
                null -> null
                CurrentPhaseIconState.PROCESSING -> R.drawable.ic_status_processing
                CurrentPhaseIconState.ERROR -> R.drawable.ic_status_error
                CurrentPhaseIconState.PHONE -> R.drawable.ic_status_phone
            }
        }
    }
}
