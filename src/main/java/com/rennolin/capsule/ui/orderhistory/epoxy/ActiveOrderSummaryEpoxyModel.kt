/*
 * Renders one in-progress order as a list row: Epoxy calls bind, which passes the display model
 * and the shared click listener to the holder, and the holder copies texts, color and visibility
 * into the row's views and wires taps on the row and on the call-to-action button. Both attributes
 * must be set through the generated builder before binding, since they are lateinit and reading
 * them earlier throws.
 */
package com.rennolin.capsule.ui.orderhistory.epoxy

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.CapsulePrimaryViewButton
import com.rennolin.capsule.ui.orderhistory.OrderHistoryListItemClickListener
import com.rennolin.capsule.ui.utils.KotlinEpoxyHolder
import com.rennolin.capsule.ui.utils.visibleIf
import com.module.bff.util.setDebounceClickListener
import com.module.core.models.CTAType
import com.module.core.models.OrderStatus
import displaymodel.ActiveOrderSummaryDisplayModel

@EpoxyModelClass
abstract class ActiveOrderSummaryEpoxyModel :
    EpoxyModelWithHolder<ActiveOrderSummaryEpoxyModel.ActiveOrderSummaryViewHolder>() {

    @EpoxyAttribute
    lateinit var orderSummary: ActiveOrderSummaryDisplayModel

    @EpoxyAttribute
    lateinit var itemClickListener: OrderHistoryListItemClickListener

    /**
     * Epoxy may hand over a holder reused from another row, so its views are set again from
     * orderSummary on each bind.
     */
    override fun bind(holder: ActiveOrderSummaryViewHolder) {
        super.bind(holder)
        holder.bindOrderSummary(orderSummary, itemClickListener)
    }

    override fun getDefaultLayout(): Int = R.layout.list_item_active_order

    class ActiveOrderSummaryViewHolder : KotlinEpoxyHolder() {

        private val statusTextTextView by bind<TextView>(R.id.order_status)
        private val deliveryDateTimeTextView by bind<TextView>(R.id.delivery_date_time)
        private val orderItemNamesTextView by bind<TextView>(R.id.order_item_names)
        private val rescheduleCTA by bind<CapsulePrimaryViewButton>(R.id.reschedule_order)

        fun bindOrderSummary(
            displayModel: ActiveOrderSummaryDisplayModel,
            itemClickListener: OrderHistoryListItemClickListener
        ) {
            rootView.setDebounceClickListener {
                itemClickListener.onActiveOrderClicked(displayModel)
            }

            statusTextTextView.text = displayModel.statusText
            deliveryDateTimeTextView.text = displayModel.deliveryDateTime
            deliveryDateTimeTextView.setTextColor(
                if (displayModel.status == OrderStatus.POSTPONED) {
                    deliveryDateTimeTextView.context.getColor(R.color.capsule_blue_50)
                } else {
                    deliveryDateTimeTextView.context.getColor(R.color.capsule_green_60)
                }
            )

            orderItemNamesTextView.text = displayModel.orderItemNames

            rescheduleCTA.visibleIf(displayModel.showRescheduleCTA)
            // With a null cta, the item names are shown; the button is hidden then, so its text and
            // click action are left unchanged here.
            orderItemNamesTextView.visibleIf(true)
            // Names are set visible first because the holder may be reused. With a cta,
            // SCHEDULE_DELIVERY hides the names and labels the button with schedule_delivery; any
            // other type keeps the names and uses reschedule_order.
            displayModel.cta?.let { cta ->
                orderItemNamesTextView.visibleIf(cta.type != CTAType.SCHEDULE_DELIVERY)
                val ctaText = when (cta.type) {
                    CTAType.SCHEDULE_DELIVERY -> rescheduleCTA.context.getString(R.string.schedule_delivery)
                    else -> rescheduleCTA.context.getString(R.string.reschedule_order)
                }
                rescheduleCTA.text = ctaText
                // Unlike a row tap, a button tap reports the order through onCTAClicked.
                rescheduleCTA.onClick = { itemClickListener.onCTAClicked(displayModel) }

            }
        }

    }
}
