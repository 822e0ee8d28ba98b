/*
 * Parcelable via @Parcelize, so it can travel in a Bundle; it keeps only the last four digits.
 */
package com.module.core.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreditCard(
    val id: String,
    val lastFourDigits: String,
    val expirationDate: String,
    val brandName: String,
    val isExpired: Boolean
) : Parcelable
