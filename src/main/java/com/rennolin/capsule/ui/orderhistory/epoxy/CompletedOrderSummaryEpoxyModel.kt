/*
 * Renders one finished order as a list row with a title and subtitle: Epoxy calls bind, which
 * hands the display model and the shared listener to the holder, where a tap on the whole row
 * reports the order through onCompletedOrderClicked.
 */
package com.rennolin.capsule.ui.orderhistory.epoxy

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.orderhistory.OrderHistoryListItemClickListener
import com.rennolin.capsule.ui.utils.KotlinEpoxyHolder
import com.module.bff.util.setDebounceClickListener
import displaymodel.CompletedOrderSummaryDisplayModel

@EpoxyModelClass
abstract class CompletedOrderSummaryEpoxyModel : EpoxyModelWithHolder<CompletedOrderSummaryEpoxyModel.CompletedOrderSummaryViewHolder>() {

    /**
     * Both attributes are set through the generated builder before binding; reading either earlier
     * throws, since they are lateinit.
     */
    @EpoxyAttribute
    lateinit var orderSummary: CompletedOrderSummaryDisplayModel

    @EpoxyAttribute
    lateinit var itemClickListener: OrderHistoryListItemClickListener

    override fun bind(holder: CompletedOrderSummaryViewHolder) {
        super.bind(holder)
        holder.bindOrderSummary(orderSummary, itemClickListener)
    }

    override fun getDefaultLayout(): Int {
        return R.layout.list_item_completed_order
    }

    class CompletedOrderSummaryViewHolder : KotlinEpoxyHolder() {

        private val titleTextView by bind<TextView>(R.id.order_title)
        private val subtitleTextView by bind<TextView>(R.id.order_subtitle)

        /**
         * Reassigns the click handler and both texts on every bind, so a reused holder shows only
         * the current order.
         */
        fun bindOrderSummary(
            displayModel: CompletedOrderSummaryDisplayModel,
            itemClickListener: OrderHistoryListItemClickListener
        ) {
            rootView.setDebounceClickListener {
                itemClickListener.onCompletedOrderClicked(displayModel)
            }

            titleTextView.text = displayModel.titleText
            subtitleTextView.text = displayModel.subtitleText
        }

    }
}
