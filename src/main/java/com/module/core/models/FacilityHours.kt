/*
 * Parcelable hours for one day: the name and times may be null, but isScheduledDate is a non-null
 * flag.
 */
package com.module.core.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FacilityHours(
    val dayName: String?,
    val formattedHours: String?,
    val openingTime: String?,
    val closingTime: String?,
    val isScheduledDate: Boolean
) : Parcelable
