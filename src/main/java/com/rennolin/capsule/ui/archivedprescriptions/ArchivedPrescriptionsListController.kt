/*
 * Turns an ArchivedPrescriptionsViewState into Epoxy rows: one row per prescription, or a single
 * empty-state card when the list is empty. A null state or a null prescriptions list adds no
 * models, so the list stays blank.
 */
package com.rennolin.capsule.ui.archivedprescriptions

import com.airbnb.epoxy.TypedEpoxyController
import com.rennolin.capsule.R
import com.rennolin.capsule.core.EmptyState
import com.rennolin.capsule.ui.empty.EmptyStateCardEpoxyModel_
import com.rennolin.capsule.ui.prescriptions.toDisplayModel
import com.rennolin.capsule.ui.prescriptions.epoxy.ArchivedPrescriptionEpoxyModel_
import com.module.api.data.utils.utils.UIText

/**
 * An Epoxy-powered class for handling the [ArchivedPrescriptionEpoxyModel] list items.
 */
class ArchivedPrescriptionsListController(
  private val clickListener: ArchivedPrescriptionListItemClickListener
) : TypedEpoxyController<ArchivedPrescriptionsViewState>() {

  override fun buildModels(data: ArchivedPrescriptionsViewState?) {
    data?.prescriptions?.let { prescriptions ->
      if (prescriptions.isEmpty()) {
        addEmptyStateModel()
      } else {
        // Rows are keyed by prescriptionId so Epoxy can match them across rebuilds, and each ID
        // must be unique in the list. Every row shares the one click listener.
        prescriptions.map { it.toDisplayModel() }.forEach { prescription ->
          ArchivedPrescriptionEpoxyModel_()
            .id(prescription.prescriptionId)
            .prescription(prescription)
            .clickListener(clickListener)
            .addTo(this)
        }
      }
    }
  }

  private fun addEmptyStateModel() {
    val emptyState =
      EmptyState(
        R.drawable.ic_archive,
        UIText.ResourceText(R.string.empty_archived_prescriptions)
      )

    // The constant ID keeps the card stable across rebuilds, and the margin override is applied
    // again on every bind.
    EmptyStateCardEpoxyModel_()
      .id(EMPTY_LIST_CARD)
      .emptyState(emptyState)
      .onBind { _, view, _ ->
        view.overrideMargin(16, 24, 16, 24)
      }
      .addTo(this)
  }

  companion object {
    const val EMPTY_LIST_CARD = "NoArchivedPrescriptions"
  }
}
