/*
 * Shows an empty-state card for active prescriptions that reports how many prescriptions are
 * pending. When Epoxy binds the model, bind passes the pendingPrescriptionsCount attribute to the
 * holder. The holder writes it into two text views: a pluralized label and a plain number bubble.
 */
package com.rennolin.capsule.ui.home.epoxy

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.utils.KotlinEpoxyHolder

@EpoxyModelClass
abstract class ActivePrescriptionEmptyStateCardEpoxyModel :
    EpoxyModelWithHolder<ActivePrescriptionEmptyStateCardEpoxyModel.ViewHolder>() {
    /**
     * Stays 0 unless the builder sets it. No range check is done, so a negative count reaches both
     * views as it is.
     */
    @EpoxyAttribute
    var pendingPrescriptionsCount: Int = 0

    override fun getDefaultLayout(): Int = R.layout.active_prescription_empty_state_card

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.bindPendingPrescriptionsCount(pendingPrescriptionsCount)
    }

    class ViewHolder : KotlinEpoxyHolder() {
        private val pendingPrescriptionsLabel by bind<TextView>(R.id.pending_prescriptions_label)
        private val pendingPrescriptionsCountBubble by bind<TextView>(R.id.pending_prescriptions_count_bubble)

        fun bindPendingPrescriptionsCount(pendingPrescriptionsCount: Int) {
            // getQuantityString uses the count twice: once to choose the plural form and once as
            // the format argument. In English, 1 picks the "one" form and 3 picks the "other"
            // form.
            val pendingPrescriptionsLabelText =
                rootView.context.resources.getQuantityString(
                    R.plurals.pending_medications,
                    pendingPrescriptionsCount,
                    pendingPrescriptionsCount
                )
            pendingPrescriptionsLabel.text = pendingPrescriptionsLabelText
            // The bubble shows only the digits, for example 3 becomes "3", with no plural wording.
            pendingPrescriptionsCountBubble.text =
                pendingPrescriptionsCount.toString()
        }
    }
}
