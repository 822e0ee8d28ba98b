/*
 * Defines how Koin builds InviteFriendsViewModel. The tracker, user provider and error reporter
 * are each taken from the scope on every call, and caller parameters are not read.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.referral.invitefriends.InviteFriendsViewModel
import com.module.analytic.analytics.AnalyticsTracker
import com.module.api.data.UserProvider
import com.module.api.data.report.ErrorReporter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InviteFriendsViewModelDefinition : (Scope, ParametersHolder) -> InviteFriendsViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = InviteFriendsViewModel(
        scope.get<AnalyticsTracker>(),
        scope.get<UserProvider>(),
        scope.get<ErrorReporter>()
    )
}
