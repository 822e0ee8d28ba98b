package com.rennolin.capsule.ui.medicationsearch

import androidx.compose.runtime.Composable

import com.module.core.models.Medication

@Suppress("ktlint:standard:class-naming")
internal object ComposableSingletonsMedicationSearchSelectionItemKt {
  /**
   * Preview content: a sample medication with a click handler that does nothing.
   */
  internal val lambda1: @Composable () -> Unit = {
    MedicationSearchSelectionItem(Medication("Advil", null, null, true, false)) {}
  }
}
