/*
 * Renders one patient row. The holder fills a TextView with the patient's full name and marks it
 * selected when this is the chosen patient. A tap calls the click callback with the underlying
 * Patient, and all of these values come from the TransferPatientItemDisplayModel given to the
 * constructor.
 */
package com.rennolin.capsule.ui.transfermedication.patient.epoxy

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.utils.KotlinEpoxyHolder
import com.module.bff.util.setDebounceClickListener
import com.module.core.models.Patient

abstract class PatientEpoxyModel(
    private val transferPatientItemDisplayModel: TransferPatientItemDisplayModel,
    private val onPatientClicked: (Patient) -> Unit
) : EpoxyModelWithHolder<PatientEpoxyModel.ViewHolder>() {

    /**
     * Declared as an Epoxy attribute, so a change in selection makes two models for the same
     * patient unequal during diffing and the row is bound again; bind itself reads the same flag
     * from the display model.
     */
    @EpoxyAttribute
    @JvmField
    var isPatientSelected = transferPatientItemDisplayModel.selected

    override fun bind(holder: ViewHolder) {
        holder.bindPatient(transferPatientItemDisplayModel, onPatientClicked)
    }

    override fun getDefaultLayout(): Int {
        return R.layout.list_item_patient
    }

    class ViewHolder : KotlinEpoxyHolder() {
        private val patientName by bind<TextView>(R.id.patient_name)

        fun bindPatient(
            transferPatientDisplayModel: TransferPatientItemDisplayModel,
            onPatientClicked: (Patient) -> Unit
        ) {
            patientName.text = transferPatientDisplayModel.patientName
            patientName.contentDescription = transferPatientDisplayModel.patientName
            patientName.isSelected = transferPatientDisplayModel.selected
            patientName.setDebounceClickListener {
                onPatientClicked(transferPatientDisplayModel.patient)
            }
        }
    }
}
