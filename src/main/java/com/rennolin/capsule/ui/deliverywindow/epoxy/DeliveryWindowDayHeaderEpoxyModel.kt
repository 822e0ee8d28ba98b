/*
 * Epoxy model that renders one day heading in the delivery window list. It inflates the header
 * layout, and on bind it writes its day string into the text view that the holder looks up through
 * its bind delegate.
 */
package com.rennolin.capsule.ui.deliverywindow.epoxy

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.utils.KotlinEpoxyHolder

@EpoxyModelClass
abstract class DeliveryWindowDayHeaderEpoxyModel :
    EpoxyModelWithHolder<DeliveryWindowDayHeaderEpoxyModel.DeliveryWindowDayHeaderViewHolder>() {
    /**
     * Must be assigned before the model is bound; bind reads it, and an unassigned lateinit
     * property throws.
     */
    @EpoxyAttribute lateinit var dayString: String

    override fun bind(holder: DeliveryWindowDayHeaderViewHolder) {
        super.bind(holder)
        holder.bindDayString(dayString)
    }

    override fun getDefaultLayout(): Int = R.layout.delivery_window_header

    class DeliveryWindowDayHeaderViewHolder : KotlinEpoxyHolder() {
        private val dayStringTextView: TextView by bind(R.id.delivery_window_day_string)

        fun bindDayString(dayString: String) {
            dayStringTextView.text = dayString
        }
    }
}
