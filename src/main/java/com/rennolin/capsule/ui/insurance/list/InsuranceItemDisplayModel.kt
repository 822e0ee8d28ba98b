/*
 * Turns active insurance records into list rows, copying cardholder and plan fields and formatting
 * the start date as text; each row keeps its source record and starts unrevealed.
 */
package com.rennolin.capsule.ui.insurance.list

import com.module.core.models.ActiveInsurance
import java.time.format.DateTimeFormatter

data class InsuranceItemDisplayModel(
    val patientName: String,
    val insuranceName: String,
    val insuranceId: String,
    val dateAdded: String,
    val insuranceItem: ActiveInsurance,
    val isRevealed: Boolean = false
) {
    companion object {
        /**
         * Two-digit month, day and year separated by slashes.
         */
        private const val dateFormat = "MM/dd/yy"

        fun fromActiveInsuranceList(
            list: List<ActiveInsurance>
        ): List<InsuranceItemDisplayModel> {
            // Output keeps the input order and length, and an empty list gives an empty result.
            return list.map { item ->
                val date = item.startDate.format(DateTimeFormatter.ofPattern(dateFormat))
                InsuranceItemDisplayModel(
                    patientName = item.cardholderName,
                    insuranceName = item.patientPlanDisplayName,
                    insuranceId = item.cardholderId,
                    dateAdded = date,
                    insuranceItem = item
                )
            }
        }
    }
}
