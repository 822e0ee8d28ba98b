/*
 * Maps lifecycle phase steps into parcelable display rows, each holding text and an optional
 * completion time shown in the local zone.
 */
package com.rennolin.capsule.ui.medication

import android.os.Parcelable
import com.module.core.models.prescriptions.PrescriptionLifecyclePhaseStep
import com.module.core.utils.time.DateUtils
import com.module.core.utils.time.toLocalZone
import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize

@Parcelize
data class MedStatusPhaseStep(
    val text: String,
    val timeStamp: ZonedDateTime?
) : Parcelable {
    companion object {
        /**
         * A null list gives an empty list, and a step without dateCompleted keeps a null timeStamp
         * instead of being parsed.
         */
        fun fromPhaseSteps(
            stateSteps: List<PrescriptionLifecyclePhaseStep>?
        ) = stateSteps?.map { step ->
            MedStatusPhaseStep(
                step.displayText ?: "",
                step.dateCompleted?.let { DateUtils.parseRFC3339(it).toLocalZone() }
            )
        } ?: listOf()
    }
}
