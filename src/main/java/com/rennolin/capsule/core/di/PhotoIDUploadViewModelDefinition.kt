/*
 * Builds a PhotoIDUploadViewModel from the PhotoIDUploadSource the caller supplies, plus an event
 * bus, account repository, user provider, tracker and error reporter from the scope.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.core.events.EventBus
import com.rennolin.capsule.ui.photoidupload.PhotoIDUploadViewModel
import com.module.analytic.analytics.AnalyticsTracker
import com.module.analytic.analytics.PhotoIDUploadSource
import com.module.api.data.AccountRepository
import com.module.api.data.UserProvider
import com.module.api.data.report.ErrorReporter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PhotoIDUploadViewModelDefinition :
    Function2<Scope, ParametersHolder, PhotoIDUploadViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PhotoIDUploadViewModel {
        // The upload source sits at index 0 of the request parameters. It is of type
        // PhotoIDUploadSource, not the PhotoSelectedEvent.Source used by the capture and selection
        // definitions.
        val source = parameters.elementAt<PhotoIDUploadSource>(0, PhotoIDUploadSource::class)
        return PhotoIDUploadViewModel(
            eventBus = scope.get<EventBus>(),
            accountRepository = scope.get<AccountRepository>(),
            userProvider = scope.get<UserProvider>(),
            analyticsTracker = scope.get<AnalyticsTracker>(),
            errorReporter = scope.get<ErrorReporter>(),
            source = source,
        )
    }
}
