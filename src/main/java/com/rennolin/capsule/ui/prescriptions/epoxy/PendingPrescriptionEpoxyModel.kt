/*
 * Shows one pending prescription in an Epoxy list. The model holds a display model that must be
 * set before binding, and bind passes it to the view holder. The holder writes the prescription
 * name and the resolved status text into two text views.
 */
package com.rennolin.capsule.ui.prescriptions.epoxy

import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.prescriptions.PendingPrescriptionDisplayModel
import com.rennolin.capsule.ui.utils.KotlinEpoxyHolder
import com.module.api.data.utils.utils.getValue

internal abstract class PendingPrescriptionEpoxyModel : EpoxyModelWithHolder<PendingPrescriptionEpoxyModel.PendingPrescriptionViewHolder>() {
    override fun getDefaultLayout(): Int = R.layout.list_item_pending_prescription

    /**
     * Must be assigned before bind runs, because reading an unset lateinit property throws.
     */
    lateinit var prescription: PendingPrescriptionDisplayModel

    override fun bind(holder: PendingPrescriptionViewHolder) {
        super.bind(holder)

        holder.bindPrescription(prescription)
    }

    internal class PendingPrescriptionViewHolder : KotlinEpoxyHolder() {
        private val prescriptionNameTextView: TextView by bind(R.id.prescription_name)
        private val statusTextTextView: TextView by bind(R.id.prescription_status)

        fun bindPrescription(prescription: PendingPrescriptionDisplayModel) {
            prescriptionNameTextView.text = prescription.prescriptionName
            // statusText is turned into a string with the text view's own context, so it uses that
            // context's resources.
            statusTextTextView.text = prescription.statusText.getValue(statusTextTextView.context)
        }
    }
}
