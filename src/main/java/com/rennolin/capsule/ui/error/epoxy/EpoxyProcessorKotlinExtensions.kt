package com.rennolin.capsule.ui.error.epoxy

import com.airbnb.epoxy.ModelCollector
import com.rennolin.capsule.ui.error.ErrorDisplayModel

/**
 * Creates a new instance of [ErrorEpoxyModel_] and invokes [ModelCollector.add] on it.
 */
public inline fun ModelCollector.error(
    errorDisplayModel: ErrorDisplayModel,
    modelInitializer: ErrorEpoxyModelBuilder.() -> Unit
) {
    // The initializer is applied before add, so builder settings are in place when the model is
    // collected.
    add(
        ErrorEpoxyModel_(errorDisplayModel)
            .apply(modelInitializer)
    )
}
