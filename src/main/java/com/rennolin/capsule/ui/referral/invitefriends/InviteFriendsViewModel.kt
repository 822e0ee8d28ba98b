/*
 * Holds the invite screen's state and sends its analytics. On creation it records a view event and
 * starts loading the account id into a StateFlow, which the fragment reads when building a
 * referral link. Only loadAccountId writes that state.
 */
package com.rennolin.capsule.ui.referral.invitefriends

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.analytic.analytics.AnalyticsTracker
import com.module.analytic.analytics.ReferFriendEvent
import com.module.analytic.analytics.ViewReferFriendEvent
import com.module.api.data.UserProvider
import com.module.api.data.report.ErrorReporter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class InviteFriendsViewModel(
    private val analyticsTracker: AnalyticsTracker, private val userProvider: UserProvider,
    private val errorReporter: ErrorReporter,
) : ViewModel() {

    /**
     * Begins with a null accountId until the load completes.
     */
    private val _viewState = MutableStateFlow(InviteFriendsViewState())

    val viewState: StateFlow<InviteFriendsViewState> = _viewState

    init {
        analyticsTracker.trackEvent(ViewReferFriendEvent)
        loadAccountId()
    }

    private fun loadAccountId() {
        // Runs in viewModelScope, so the work is cancelled when the view model is cleared. It is
        // launched through safeLaunch with the error reporter.
        viewModelScope.safeLaunch(errorReporter) {
            val accountId = userProvider.getAccountId()
            _viewState.update { it.copy(accountId = accountId) }
        }
    }

    /**
     * Records a ReferFriendEvent carrying the caller's activity type string.
     */
    fun trackReferFriend(activityType: String) {
        analyticsTracker.trackEvent(ReferFriendEvent(activityType))
    }

}
