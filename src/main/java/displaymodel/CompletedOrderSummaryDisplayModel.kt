/*
 * Builds the display strings for a completed order from an OrderSummary: item names as a
 * comma-separated title, and a delivered-date subtitle from a string resource, with the date
 * formatted by an injectable DateTimeHelper that defaults to DateUtils.
 */
package displaymodel

import android.content.res.Resources
import com.module.core.models.OrderStatus
import com.module.core.models.OrderSummary
import com.module.core.models.R
import com.module.core.utils.time.DateTimeHelper
import com.module.core.utils.time.DateUtils

data class CompletedOrderSummaryDisplayModel(
    val orderId: String,
    val titleText: String,
    val subtitleText: String,
    val statusText: String,
    val status: OrderStatus
) {
    companion object {
        /**
         * The dateTimeHelper parameter lets callers substitute the date formatter; status and
         * status text are copied unchanged.
         */
        fun fromOrderSummary(
            orderSummary: OrderSummary,
            resources: Resources,
            dateTimeHelper: DateTimeHelper = DateUtils
        ): CompletedOrderSummaryDisplayModel {
            // Items A and B give "A, B"; an empty item list gives an empty title.
            val titleText = orderSummary.items
                .map { it.name }
                .joinToString(", ")

            // A null completedAt passes an empty string as the format argument instead of a formatted date.
            val subtitleText = resources.getString(
                R.string.delivered_date,
                orderSummary.completedAt?.let { dateTimeHelper.getMonthDayYearString(it) } ?: ""
            )

            return CompletedOrderSummaryDisplayModel(
                orderId = orderSummary.id,
                titleText = titleText,
                subtitleText = subtitleText,
                statusText = orderSummary.statusText,
                status = orderSummary.status
            )
        }
    }
}
