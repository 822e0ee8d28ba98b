/*
 * Builds a CapturePhotoIdViewModel from an EventBus and ErrorReporter taken from the scope, plus a
 * caller-given PhotoSelectedEvent.Source. PhotoUploadSelectionViewModelDefinition takes the same
 * kind of source.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.core.events.EventBus
import com.rennolin.capsule.core.events.PhotoSelectedEvent
import com.rennolin.capsule.ui.photoidupload.capture.CapturePhotoIdViewModel
import com.module.api.data.report.ErrorReporter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CapturePhotoIdViewModelDefinition : Function2<Scope, ParametersHolder, CapturePhotoIdViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CapturePhotoIdViewModel {
        // The source must be the first parameter of the request, or elementAt fails.
        val source = parameters.elementAt<PhotoSelectedEvent.Source>(0, PhotoSelectedEvent.Source::class)
        return CapturePhotoIdViewModel(
            eventBus = scope.get<EventBus>(),
            errorReporter = scope.get<ErrorReporter>(),
            source = source,
        )
    }
}
