package com.rennolin.capsule.ui.archivedprescriptions

import com.module.analytic.analytics.UnarchiveMedicationSource
import com.module.core.models.prescriptions.ArchivedPrescription

/**
 * Interface to listen for clicks on [ArchivedPrescriptionEpoxyModel] items.
 */
interface ArchivedPrescriptionListItemClickListener {
  /**
   * View the full prescription when clicked.
   */
  fun onViewMedicationDetailsClicked(prescription: ArchivedPrescription)

  /**
   * Call to enable or disable scrolling.
   */
  fun setAllowScroll(allowScroll: Boolean)

  /**
   * Called when the unarchive prescription button is clicked.
   */
  fun onUnarchivePrescriptionClicked(prescription: ArchivedPrescription, source: UnarchiveMedicationSource)
}
