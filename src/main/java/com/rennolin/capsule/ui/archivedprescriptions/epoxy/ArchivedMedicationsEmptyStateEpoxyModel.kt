/*
 * Defines an Epoxy model for the archived medications empty state: it inflates the
 * archived_empty_state layout and uses a holder that looks up the header text view, with no
 * attributes or bind logic of its own.
 */
package com.rennolin.capsule.ui.archivedprescriptions.epoxy

import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.utils.KotlinEpoxyHolder

@EpoxyModelClass(layout = R.layout.archived_empty_state)
abstract class ArchivedMedicationsEmptyStateEpoxyModel :
  EpoxyModelWithHolder<ArchivedMedicationsEmptyStateEpoxyModel.ViewHolder>() {

  /**
   * Returns the same layout that the annotation names, so both point at one resource.
   */
  override fun getDefaultLayout(): Int {
    return R.layout.archived_empty_state
  }

  class ViewHolder : KotlinEpoxyHolder() {

    private val headerTextView by bind<TextView>(R.id.header_text)
  }
}
