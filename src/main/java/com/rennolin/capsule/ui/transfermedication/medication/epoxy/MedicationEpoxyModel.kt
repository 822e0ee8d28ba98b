/*
 * Renders one medication search result as an Epoxy row with a fixed layout and view holder. Both
 * attributes must be set before binding, because bind reads the two lateinit fields and an unset
 * one throws. Binding passes them to the holder, which fills the name view, colors it and attaches
 * a debounced click.
 */
package com.rennolin.capsule.ui.transfermedication.medication.epoxy

import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.transfermedication.medication.MedicationDisplayModel
import com.rennolin.capsule.ui.transfermedication.medication.MedicationListItemClickListener
import com.rennolin.capsule.ui.utils.KotlinEpoxyHolder
import com.module.bff.util.setDebounceClickListener
import android.widget.TextView

@EpoxyModelClass
abstract class MedicationEpoxyModel : EpoxyModelWithHolder<MedicationEpoxyModel.ViewHolder>() {
  override fun getDefaultLayout() = R.layout.list_item_medication_search_result

  @EpoxyAttribute
  lateinit var medication: MedicationDisplayModel

  @EpoxyAttribute
  lateinit var clickListener: MedicationListItemClickListener

  override fun bind(holder: ViewHolder) {
    super.bind(holder)
    holder.bindMedication(medication, clickListener)
  }

  class ViewHolder : KotlinEpoxyHolder() {
    val name by bind<TextView>(R.id.medication_name)

    fun bindMedication(
      displayModel: MedicationDisplayModel,
      clickListener: MedicationListItemClickListener
    ) {
      name.text = displayModel.medicationName
      // itemTextColor is used as a color resource id, resolved against the view's own context.
      name.setTextColor(ContextCompat.getColor(name.context, displayModel.itemTextColor))

      // Only medications eligible for transfer react to clicks
      name.setDebounceClickListener {
        // The check runs at click time, so ineligible rows still receive the listener but never
        // forward to it.
        if (displayModel.medication.eligibleForTransfer) {
          clickListener.onMedicationItemClicked(displayModel.medication)
        }
      }
    }
  }
}
