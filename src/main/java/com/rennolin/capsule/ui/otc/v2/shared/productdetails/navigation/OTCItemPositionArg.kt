/*
 * Copies the analytics item position into a Parcelable class so it can travel inside a navigation
 * Bundle. fromAnalyticsObject copies the four fields in and toAnalyticsObject copies them back, so
 * a round trip gives equal values.
 */
package com.rennolin.capsule.ui.otc.v2.shared.productdetails.navigation

import android.os.Parcelable
import com.module.analytic.analytics.OTCItemPosition
import kotlinx.parcelize.Parcelize

@Parcelize
data class OTCItemPositionArg(
    val categoryIndex: Int,
    val categoryName: String,
    val itemIndex: Int,
    val itemName: String
) : Parcelable {
    fun toAnalyticsObject() = OTCItemPosition(
        categoryIndex = categoryIndex,
        categoryName = categoryName,
        itemIndex = itemIndex,
        itemName = itemName
    )

    companion object {
        fun fromAnalyticsObject(position: OTCItemPosition) = OTCItemPositionArg(
            categoryIndex = position.categoryIndex,
            categoryName = position.categoryName,
            itemIndex = position.itemIndex,
            itemName = position.itemName
        )
    }
}
