/*
 * Builds a PhotoUploadSelectionViewModel from the shared EventBus and the caller's
 * PhotoSelectedEvent.Source.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.core.events.EventBus
import com.rennolin.capsule.core.events.PhotoSelectedEvent
import com.rennolin.capsule.ui.photoupload.PhotoUploadSelectionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PhotoUploadSelectionViewModelDefinition :
    Function2<Scope, ParametersHolder, PhotoUploadSelectionViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PhotoUploadSelectionViewModel {
        // As in CapturePhotoIdViewModelDefinition, the source must be passed as the first
        // parameter.
        val source = parameters.elementAt<PhotoSelectedEvent.Source>(0, PhotoSelectedEvent.Source::class)
        return PhotoUploadSelectionViewModel(
            eventBus = scope.get<EventBus>(),
            source = source,
        )
    }
}
