/*
 * Turns an optional PendingInsurance into a display model whose submission date is already
 * formatted as text.
 */
package com.rennolin.capsule.ui.insurance.list

import com.module.core.models.PendingInsurance
import java.time.format.DateTimeFormatter

data class PendingInsuranceItemDisplayModel(
    val submittedOn: String
) {
    companion object {
        private const val dateFormat = "MM/dd/yy"

        /**
         * A null input gives null. Otherwise submittedOn is formatted as two-digit month, day and
         * year separated by slashes, with a new formatter built on each call.
         */
        fun fromPendingInsurance(
            pendingInsurance: PendingInsurance?
        ) = pendingInsurance?.let {
            PendingInsuranceItemDisplayModel(
                submittedOn = it.submittedOn.format(
                    DateTimeFormatter.ofPattern(dateFormat)
                ),
            )
        }
    }
}
