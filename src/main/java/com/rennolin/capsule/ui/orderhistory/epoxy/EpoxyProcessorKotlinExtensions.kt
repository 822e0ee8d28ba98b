package com.rennolin.capsule.ui.orderhistory.epoxy

import com.airbnb.epoxy.ModelCollector

// Generated code - do not modify!
inline fun ModelCollector.activeOrderSummary(modelInitializer: ActiveOrderSummaryEpoxyModelBuilder.() -> Unit) {
  // Creates the generated model, applies the caller's initializer to it, then adds the result to
  // this collector.
  add(ActiveOrderSummaryEpoxyModel_().apply(modelInitializer))
}


// Generated code - do not modify!
inline fun ModelCollector.completedOrderSummary(modelInitializer: CompletedOrderSummaryEpoxyModelBuilder.() -> Unit) {
  add(CompletedOrderSummaryEpoxyModel_().apply(modelInitializer))
}
