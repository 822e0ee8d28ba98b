package com.module.core.models

import android.content.res.Resources
import com.module.core.utils.time.DateTimeHelper
import com.module.core.utils.time.DateUtils
import com.module.core.utils.time.TimeIntervalFormatter

/**
 * Title depends only on showFieldRequired. For the subtitle, a delivery window takes precedence,
 * then a missing address, then the default text. The row is enabled only once an address is
 * selected.
 */
fun checkoutSummaryFromDeliveryWindow(
    deliveryWindow: DeliveryWindow?,
    resources: Resources,
    hasSelectedDeliveryAddress: Boolean,
    showFieldRequired: Boolean,
    dateTimeHelper: DateTimeHelper = DateUtils,
): CheckoutSummaryInformationType = CheckoutSummaryInformationType(
    imageResource = R.drawable.ic_timer,
    title = resources.getString(
        if (showFieldRequired) R.string.missing_delivery_window else R.string.free_delivery
    ),
    subtitle =
    if (deliveryWindow != null) deliveryWindow.buildSubtitle(dateTimeHelper, resources)
    else if (!hasSelectedDeliveryAddress) resources.getString(R.string.address_required_for_delivery)
    else resources.getString(R.string.default_delivery_subtitle),
    isEnabled = hasSelectedDeliveryAddress,
    showFieldRequired = showFieldRequired,
)

private fun DeliveryWindow.buildSubtitle(
    dateTimeHelper: DateTimeHelper,
    resources: Resources,
): String {
    val timeInterval = TimeIntervalFormatter.format(
        startDate.toLocalTime(),
        endDate.toLocalTime()
    )
    // Produces "<relative day>, <interval>". The day comes from startDate alone, so a window
    // crossing midnight still shows one day.
    return StringBuilder()
        .append(dateTimeHelper.getRelativeDayString(startDate, resources))
        .append(", ")
        .append(timeInterval)
        .toString()
}
