/*
 * Holds one patient's active insurance plan, cardholder details and plan start date, and is
 * Parcelable so it can travel in an Android Bundle or Intent.
 */
package com.module.core.models

import android.os.Parcelable
import java.time.LocalDate
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActiveInsurance(
    val id: String,
    val cardholderName: String,
    val cardholderId: String,
    val patientPlanDisplayName: String,
    val startDate: LocalDate,
    val planId: String,
    val patientId: String
): Parcelable
