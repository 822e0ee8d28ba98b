/*
 * Lets Epoxy model-building code add home-screen models by name. Each function creates a new model
 * and applies the caller's initializer to set its attributes. Only then does it add the model to
 * the collector.
 */
package com.rennolin.capsule.ui.home.epoxy

import com.airbnb.epoxy.ModelCollector
import com.rennolin.capsule.ui.patient.PatientDisplayModel

fun ModelCollector.activePrescriptionEmptyStateCard(modelInitializer: ActivePrescriptionEmptyStateCardEpoxyModelBuilder.() -> Unit) {
    // The model is added after apply returns, so the collector never sees a model that is only
    // partly set up.
    add(ActivePrescriptionEmptyStateCardEpoxyModel_().apply(modelInitializer))
}

fun ModelCollector.homeScreenHeader(modelInitializer: HomeScreenHeaderEpoxyModelBuilder.() -> Unit) {
    add(HomeScreenHeaderEpoxyModel_().apply(modelInitializer))
}

fun ModelCollector.homeScreenInfoLabel(modelInitializer: HomeScreenInfoLabelEpoxyModelBuilder.() -> Unit) {
    add(HomeScreenInfoLabelEpoxyModel_().apply(modelInitializer))
}

/**
 * Unlike the other functions, this model takes its click callback through its constructor. The
 * callback receives a PatientDisplayModel and is fixed before the initializer runs.
 */
fun ModelCollector.homeScreenPatientHeader(onClickListener: (PatientDisplayModel) -> Unit, modelInitializer: HomeScreenPatientHeaderModelBuilder.() -> Unit) {
    add(HomeScreenPatientHeaderModel_(onClickListener).apply(modelInitializer))
}

fun ModelCollector.yearOldHeader(modelInitializer: YearOldHeaderModelBuilder.() -> Unit) {
    add(YearOldHeaderModel_().apply(modelInitializer))
}
