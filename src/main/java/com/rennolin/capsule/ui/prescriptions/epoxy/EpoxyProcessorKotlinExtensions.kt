/*
 * Each extension creates the generated underscore model, runs the caller's builder block on it,
 * and adds it to the collector, so lists can declare prescription rows inline.
 */
package com.rennolin.capsule.ui.prescriptions.epoxy

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.activePrescription(modelInitializer: ActivePrescriptionEpoxyModelBuilder.() -> Unit) {
    add(ActivePrescriptionEpoxyModel_().apply { this.modelInitializer() })
}

fun ModelCollector.archivedPrescription(modelInitializer: ArchivedPrescriptionEpoxyModelBuilder.() -> Unit) {
    add(ArchivedPrescriptionEpoxyModel_().apply { this.modelInitializer() })
}

fun ModelCollector.pendingPrescription(modelInitializer: PendingPrescriptionEpoxyModelBuilder.() -> Unit) {
    add(PendingPrescriptionEpoxyModel_().apply { this.modelInitializer() })
}
