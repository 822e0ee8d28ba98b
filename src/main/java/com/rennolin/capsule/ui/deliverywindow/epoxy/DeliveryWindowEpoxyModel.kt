/*
 * Epoxy model for one selectable delivery window row. On bind, the holder copies the window into
 * its own list item view model, which works out the visible and spoken time text, the availability
 * label and one colour shared by both texts. It then sets a debounced click handler on the row
 * root that hands the window to the listener.
 */
package com.rennolin.capsule.ui.deliverywindow.epoxy

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.deliverywindow.DeliveryWindowListItemClickListener
import com.rennolin.capsule.ui.utils.KotlinEpoxyHolder
import com.rennolin.capsule.ui.utils.setTextColorRes
import com.module.bff.util.setDebounceClickListener
import com.module.core.models.DeliveryWindow

@EpoxyModelClass
abstract class DeliveryWindowEpoxyModel :
    EpoxyModelWithHolder<DeliveryWindowEpoxyModel.DeliveryWindowViewHolder>() {
    @EpoxyAttribute lateinit var deliveryWindow: DeliveryWindow
    @EpoxyAttribute lateinit var listItemClickListener: DeliveryWindowListItemClickListener

    override fun bind(holder: DeliveryWindowViewHolder) {
        super.bind(holder)
        holder.bindDeliveryWindow(deliveryWindow, listItemClickListener)
    }

    override fun getDefaultLayout(): Int = R.layout.list_item_delivery_window

    class DeliveryWindowViewHolder : KotlinEpoxyHolder() {
        private val timeIntervalTextView: TextView by bind(R.id.delivery_window_time_interval)
        private val availabilityTextView: TextView by bind(R.id.delivery_window_available_label)

        /**
         * One presenter per holder, reused on every rebind; it keeps only the last window
         * assigned, so it has to be refreshed before any of its getters are read.
         */
        private val viewModel =
            DeliveryWindowListItemViewModel()

        fun bindDeliveryWindow(
            deliveryWindow: DeliveryWindow,
            clickListener: DeliveryWindowListItemClickListener
        ) {
            // Set first because every getter used below reads this window.
            viewModel.deliveryWindow = deliveryWindow

            // The visible text and the content description are formatted separately, so screen
            // readers get the accessible variant.
            timeIntervalTextView.text = viewModel.getTimeIntervalString(rootView.resources)
            timeIntervalTextView.contentDescription = viewModel.getAccessibleTimeIntervalString(rootView.resources)
            timeIntervalTextView.setTextColorRes(viewModel.textColorRes)

            availabilityTextView.setText(viewModel.availabilityStringRes)
            availabilityTextView.setTextColorRes(viewModel.textColorRes)

            // The lambda captures the window passed to this bind, not the view model's field, so a
            // click reports the window this call was given.
            rootView.setDebounceClickListener {
                clickListener.onDeliveryWindowClicked(deliveryWindow)
            }
        }
    }
}
