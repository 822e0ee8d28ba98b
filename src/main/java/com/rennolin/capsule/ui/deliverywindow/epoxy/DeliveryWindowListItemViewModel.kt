/*
 * Derives the display values for one delivery window row from the window assigned to it.
 * Availability picks both a label and a colour. The start and end times are formatted as a plain
 * interval or an accessible one, and ALL_DAY windows wrap that interval in the any-time string
 * resource.
 */
package com.rennolin.capsule.ui.deliverywindow.epoxy

import android.content.res.Resources
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.rennolin.capsule.R
import com.module.core.models.DeliveryWindow
import com.module.core.models.DeliveryWindowCategory
import com.module.core.utils.time.TimeIntervalFormatter

class DeliveryWindowListItemViewModel {
    /**
     * Must be assigned before any getter runs; each getter reads it directly, so an instance that
     * was never assigned throws.
     */
    lateinit var deliveryWindow: DeliveryWindow

    /**
     * Computed again on each read, so it follows the window that was assigned last.
     */
    @get:StringRes val availabilityStringRes: Int
        get() = if (deliveryWindow.isAvailable) R.string.free else R.string.unavailable

    @get:ColorRes val textColorRes: Int
        get() = if (deliveryWindow.isAvailable) R.color.capsule_green_60 else R.color.capsule_grey_10

    fun getTimeIntervalString(resources: Resources): String {
        // Only the time of day is kept and the dates are dropped, so a window that crosses
        // midnight shows bare times.
        val startTime = deliveryWindow.startDate.toLocalTime()
        val endTime = deliveryWindow.endDate.toLocalTime()
        val timeStringWithoutDifferentiatingRegularAndAnytime =
            TimeIntervalFormatter.format(startTime, endTime)

        // For example, an ALL_DAY window passes the formatter's interval as the argument to the
        // any-time resource, while any other category returns the interval unchanged.
        return if (deliveryWindow.category == DeliveryWindowCategory.ALL_DAY) {
            resources.getString(
                R.string.any_time_delivery_window,
                timeStringWithoutDifferentiatingRegularAndAnytime
            )
        } else {
            timeStringWithoutDifferentiatingRegularAndAnytime
        }
    }

    /**
     * Same steps as getTimeIntervalString, but it uses the formatter's accessible variant; the row
     * sets the result as its content description.
     */
    fun getAccessibleTimeIntervalString(resources: Resources): String {
        val startTime = deliveryWindow.startDate.toLocalTime()
        val endTime = deliveryWindow.endDate.toLocalTime()
        val timeStringWithoutDifferentiatingRegularAndAnytime =
            TimeIntervalFormatter.accessibleFormat(startTime, endTime)

        return if (deliveryWindow.category == DeliveryWindowCategory.ALL_DAY) {
            resources.getString(
                R.string.any_time_delivery_window,
                timeStringWithoutDifferentiatingRegularAndAnytime
            )
        } else {
            timeStringWithoutDifferentiatingRegularAndAnytime
        }
    }
}
