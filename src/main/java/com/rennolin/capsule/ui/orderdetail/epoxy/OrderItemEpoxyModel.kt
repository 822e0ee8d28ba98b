/*
 * Binds one order item to a summary row. Epoxy sets orderItem, bind hands it to the holder, and
 * the holder passes it through its own OrderSummaryListItemViewModel to fill the
 * medication-and-quantity and price text views.
 */
package com.rennolin.capsule.ui.orderdetail.epoxy

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.orderdetail.OrderSummaryListItemViewModel
import com.rennolin.capsule.ui.utils.KotlinEpoxyHolder
import com.module.core.models.OrderItem

@EpoxyModelClass
abstract class OrderItemEpoxyModel : EpoxyModelWithHolder<OrderItemEpoxyModel.OrderItemViewHolder>() {
    /**
     * Must be set before bind runs, since reading an unset lateinit property throws.
     */
    @EpoxyAttribute
    lateinit var orderItem: OrderItem

    override fun bind(holder: OrderItemViewHolder) {
        super.bind(holder)
        holder.bindOrderItem(orderItem)
    }

    override fun getDefaultLayout(): Int = R.layout.list_item_order_summary

    class OrderItemViewHolder : KotlinEpoxyHolder() {
        private val medicationNameTextView by bind<TextView>(R.id.medication_name_quantity)
        private val medicationPriceTextView by bind<TextView>(R.id.medication_price)
        private val viewModel: OrderSummaryListItemViewModel = OrderSummaryListItemViewModel()

        fun bindOrderItem(orderItem: OrderItem) {
            // Each holder keeps one view model across rebinds, so its orderItem must be replaced
            // before either text is read.
            viewModel.orderItem = orderItem
            medicationNameTextView.text = viewModel.getMedicationAndQuantity()
            medicationPriceTextView.text = viewModel.getPrice()
        }
    }
}
