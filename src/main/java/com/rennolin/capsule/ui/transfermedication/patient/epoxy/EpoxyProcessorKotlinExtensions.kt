/*
 * Lets Kotlin code add the two patient-list row models to a ModelCollector while still passing
 * their constructor arguments, which setters on the model builders cannot supply.
 */
package com.rennolin.capsule.ui.transfermedication.patient.epoxy

import com.airbnb.epoxy.ModelCollector
import com.module.core.models.Patient

fun ModelCollector.addFamilyMember(
    onAddFamilyMemberClicked: () -> Unit,
    modelInitializer: AddFamilyMemberEpoxyModelBuilder.() -> Unit
) {
    // The initializer runs on the new model before add, so its id and other settings are in place
    // when it is collected.
    add(
        AddFamilyMemberEpoxyModel_(onAddFamilyMemberClicked)
            .apply(modelInitializer)
    )
}

fun ModelCollector.patient(
    transferPatientItemDisplayModel: TransferPatientItemDisplayModel,
    onPatientClicked: (Patient) -> Unit,
    modelInitializer: PatientEpoxyModelBuilder.() -> Unit
) {
    add(
        PatientEpoxyModel_(transferPatientItemDisplayModel, onPatientClicked)
            .apply(modelInitializer)
    )
}
