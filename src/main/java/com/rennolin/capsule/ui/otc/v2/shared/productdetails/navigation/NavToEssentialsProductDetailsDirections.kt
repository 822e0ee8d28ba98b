/*
 * Lets every navigation action that opens the essentials product details screen build its argument
 * Bundle from three properties. An implementer supplies item, source and position, and arguments
 * does the conversion.
 */
package com.rennolin.capsule.ui.otc.v2.shared.productdetails.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.rennolin.capsule.ui.otc.v2.shared.productdetails.productdetails.EssentialsProductDetailsFragmentArgs
import com.module.analytic.analytics.OTCItemPosition
import com.module.api.data.OTCItemsSource
import com.module.core.models.otc.OTCItemWithQuantity

interface NavToEssentialsProductDetailsDirections : NavDirections {
    val item: OTCItemWithQuantity
    val source: OTCItemsSource?
    val position: OTCItemPosition

    /**
     * Rebuilt on each read. Position is first converted to its Parcelable form, then toBundle
     * writes all three values under fixed keys.
     */
    override val arguments: Bundle get() {
        return EssentialsProductDetailsFragmentArgs(
            item = item,
            position = OTCItemPositionArg.fromAnalyticsObject(position),
            source = source
        ).toBundle()
    }
}
