/*
 * Adds emptyState, emptyStateCard and homeEmptyStateCard builders to any Epoxy ModelCollector.
 * Each builder creates the matching model subclass, runs the caller's initializer on it and then
 * adds it to the collector.
 */
package com.rennolin.capsule.ui.empty

import com.airbnb.epoxy.ModelCollector

/**
 * Extension function to allow us to use epoxy with EpoxyKotlinProcessor
 */
fun ModelCollector.emptyState(modelInitializer: EmptyStateEpoxyModelBuilder.() -> Unit) {
    add(EmptyStateEpoxyModel_().apply(modelInitializer))
}

fun ModelCollector.emptyStateCard(modelInitializer: EmptyStateCardEpoxyModelBuilder.() -> Unit) {
    add(EmptyStateCardEpoxyModel_().apply(modelInitializer))
}

fun ModelCollector.homeEmptyStateCard(modelInitializer: HomeEmptyStateCardEpoxyModelBuilder.() -> Unit) {
    add(HomeEmptyStateCardEpoxyModel_().apply(modelInitializer))
}
