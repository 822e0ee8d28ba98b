/*
 * Doctor name and phone number, made Parcelable via the parcelize plugin.
 */
package com.module.core.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DoctorData(
    val name: String,
    val phoneNumber: String,
) : Parcelable
