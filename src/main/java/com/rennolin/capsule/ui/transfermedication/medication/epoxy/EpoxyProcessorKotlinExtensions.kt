/*
 * Lets Kotlin model-building blocks create, configure and add a medication row in one call.
 */
package com.rennolin.capsule.ui.transfermedication.medication.epoxy

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.medication(modelInitializer: MedicationEpoxyModelBuilder.() -> Unit) {
    val model = MedicationEpoxyModel_()
    model.modelInitializer()
    add(model)
}
