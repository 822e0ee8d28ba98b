/*
 * Groups OTCItem values under a category name; @Parcelize generates the Parcelable implementation,
 * so instances can travel in a Bundle or Intent.
 */
package com.module.core.models

import android.os.Parcelable
import com.module.core.models.otc.OTCItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class OTCCategory(
    val name: String,
    val items: List<OTCItem>,
) : Parcelable
