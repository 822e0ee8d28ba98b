/*
 * Turns menu taps into navigation targets, analytics events and sign-out or chat requests for the
 * menu screen. Most click handlers launch a coroutine in viewModelScope through safeLaunch with
 * errorReporter and send a NavDirections into navigation. The screen must collect navigation for
 * any of these to take effect. Sign-out goes to the log-out handler's channel and contact-us goes
 * to the event bus instead. Creating the view model records one menu-view analytics event.
 */
package com.rennolin.capsule.ui.menu

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.core.events.ChatWithUsCapsuleEvent
import com.rennolin.capsule.core.events.EventBus
import com.rennolin.capsule.ui.family.events.ViewMenuEvent
import com.rennolin.capsule.ui.login.LogOutHandler
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.analytic.analytics.AnalyticsTracker
import com.module.analytic.analytics.ViewNavBarEvent
import com.module.analytic.analytics.ViewedFAQEvent
import com.module.api.data.report.ErrorReporter
import kotlinx.coroutines.channels.Channel

class MenuViewModel(
    private val resources: Resources,
    private val logOutHandler: LogOutHandler,
    private val analyticsTracker: AnalyticsTracker,
    private val eventBus: EventBus,
    private val errorReporter: ErrorReporter
) : ViewModel() {
    /**
     * Created with no capacity, so it is a rendezvous channel: each send suspends until a
     * collector takes the value. A tap made while nothing collects leaves its coroutine waiting in
     * viewModelScope until collection resumes or the scope is cancelled.
     */
    val navigation = Channel<NavDirections>()

    init {
        // Runs once per view model instance, so it is not repeated when the screen is recreated
        // while this instance is retained.
        analyticsTracker.trackEvent(ViewMenuEvent)
    }

    fun viewNavBarEvent() {
        // Left for the screen to call, unlike the menu-view event recorded in init.
        analyticsTracker.trackEvent(ViewNavBarEvent)
    }

    fun accountClicked() {
        viewModelScope.safeLaunch(errorReporter) {
            navigation.send(MenuFragmentDirections.actionMenuFragmentToYourAccountFragment())
        }
    }

    fun orderHistoryClicked() {
        viewModelScope.safeLaunch(errorReporter) {
            navigation.send(MenuFragmentDirections.actionMenuFragmentToOrderHistoryDialogFragment())
        }
    }

    fun addFamilyMemberClicked() {
        viewModelScope.safeLaunch(errorReporter) {
            navigation.send(MenuFragmentToFamilyEducation)
        }
    }

    fun transferRxClicked() {
        viewModelScope.safeLaunch(errorReporter) {
            navigation.send(MenuFragmentDirections.actionMenuFragmentToTransferMedicationDialogFragment())
        }
    }

    fun contactUsClicked() {
        viewModelScope.safeLaunch(errorReporter) {
            // Chat is requested over the event bus, so collectors of navigation never see this
            // tap.
            eventBus.send(ChatWithUsCapsuleEvent())
        }
    }

    fun faqButtonClicked() {
        val webUrl = "https://pharmacy.example/native/faq"
        val title = resources.getString(R.string.faq)
        // The title lookup and the action are built on the calling thread before the coroutine
        // starts.
        val action = MenuFragmentDirections.actionMenuFragmentToWebViewDialogFragment(webUrl, title)
        viewModelScope.safeLaunch(errorReporter) {
            navigation.send(action)
        }
        // Recorded right away, without waiting for a collector to receive the navigation action.
        analyticsTracker.trackEvent(ViewedFAQEvent("/rx/home"))
    }

    fun showYourDoctorClicked() {
        viewModelScope.safeLaunch(errorReporter) {
            navigation.send(MenuFragmentDirections.actionMenuFragmentToShowYourDoctorDialogFragment())
        }
    }

    fun signOutClicked() {
        viewModelScope.safeLaunch(errorReporter) {
            // Sign-out is handed to the channel that LogOutHandler returns rather than to
            // navigation, so whoever reads that channel decides what follows.
            logOutHandler.getLogOutChannel().send(Unit)
        }
    }

    fun viewAddressesClicked() {
        viewModelScope.safeLaunch(errorReporter) {
            navigation.send(MenuFragmentToAddressSelectionDialogFragment)
        }
    }

    fun viewArchivedPrescriptionsClicked() {
        viewModelScope.safeLaunch(errorReporter) {
            // Passes null as the dialog's argument.
            navigation.send(MenuFragmentDirections.actionMenuFragmentToArchivedPrescriptionsDialog(null))
        }
    }

    fun viewPaymentMethodsClicked() {
        viewModelScope.safeLaunch(errorReporter) {
            navigation.send(MenuFragmentDirections.actionMenuFragmentToPaymentMethodSelectionDialogFragment())
        }
    }

    fun inviteFamilyClicked() {
        viewModelScope.safeLaunch(errorReporter) {
            navigation.send(MenuFragmentDirections.actionMenuFragmentToInviteFriendsFragment())
        }
    }
}
