/*
 * Builds one Epoxy row per medication, mapping each to a display model and giving every row the
 * single listener passed at construction.
 */
package com.rennolin.capsule.ui.transfermedication.medication.epoxy

import com.airbnb.epoxy.TypedEpoxyController
import com.rennolin.capsule.ui.transfermedication.medication.MedicationListItemClickListener
import com.rennolin.capsule.ui.transfermedication.medication.toDisplayModel
import com.module.core.models.Medication

class MedicationListController(
    private val clickListener: MedicationListItemClickListener
) : TypedEpoxyController<List<Medication>>() {

  override fun buildModels(data: List<Medication>) {
    for (medicationDisplayModel in data.map { it.toDisplayModel() }) {
      // Joining primary name and hiclSeqno with a colon keeps same-named medications distinct; two
      // entries matching on both would share an id.
      MedicationEpoxyModel_()
        .id("${medicationDisplayModel.medication.primaryName}:${medicationDisplayModel.medication.hiclSeqno}")
        .medication(medicationDisplayModel)
        .clickListener(clickListener)
        .addTo(this)
    }
  }
}
