package com.rennolin.capsule.ui.archivedprescriptions

import com.rennolin.capsule.ui.error.ErrorDisplayModel
import com.module.core.models.prescriptions.ArchivedPrescription

/**
 * Data class for Archived Prescriptions view state.
 *
 * @param showLoading [Boolean] indicates if loading should be displayed or hidden.
 * @param prescriptions A [List] of [ArchivedPrescription].
 * @param wasTracked whether analytics have already been tracked for this view.
 * @param errorDisplayModel Model for displaying error messages.
 */
data class ArchivedPrescriptionsViewState(
  val showLoading: Boolean,
  val prescriptions: List<ArchivedPrescription>?,
  val wasTracked: Boolean = false,
  val errorDisplayModel: ErrorDisplayModel? = null
)
