/*
 * Adds a DSL entry that puts one empty-state model, set up by the given builder lambda, into a
 * ModelCollector.
 */
package com.rennolin.capsule.ui.archivedprescriptions.epoxy

public inline fun com.airbnb.epoxy.ModelCollector.archivedMedicationsEmptyState(crossinline
    modelInitializer: ArchivedMedicationsEmptyStateEpoxyModelBuilder.() -> Unit) {
  add(ArchivedMedicationsEmptyStateEpoxyModel_().apply { modelInitializer() })
}
