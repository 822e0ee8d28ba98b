/*
 * Builder-lambda helpers that create a generated Epoxy model, configure it through its builder
 * interface, then add it to the ModelCollector.
 */
package com.rennolin.capsule.ui.accountinfo

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.familyMemberEmptyStateCard(modelInitializer: FamilyMemberEmptyStateCardEpoxyModelBuilder.() -> Unit) {
    // apply runs the initializer before add, so the collected model is already configured.
    add(FamilyMemberEmptyStateCardEpoxyModel_().apply(modelInitializer))
}

fun ModelCollector.accountInfoListItem(modelInitializer: AccountInfoListItemEpoxyModelBuilder.() -> Unit) {
    add(AccountInfoListItemEpoxyModel_().apply(modelInitializer))
}
