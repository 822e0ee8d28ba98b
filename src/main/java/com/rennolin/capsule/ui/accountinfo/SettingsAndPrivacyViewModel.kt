/*
 * Turns menu clicks into navigation destinations sent over a channel. Each click launches a
 * coroutine in viewModelScope through safeLaunch with the error reporter, and that coroutine sends
 * one NavDirections.
 */
package com.rennolin.capsule.ui.accountinfo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections

import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.api.data.report.ErrorReporter

import kotlinx.coroutines.channels.Channel

internal class SettingsAndPrivacyViewModel(
    private val errorReporter: ErrorReporter,
) : ViewModel() {
    /**
     * Channel() with no capacity is a rendezvous channel, so each send suspends until a collector
     * receives, and each destination reaches one receiver once.
     */
    val navigation: Channel<NavDirections> = Channel()

    fun onLegalClick() {
        viewModelScope.safeLaunch(errorReporter) {
            navigation.send(
                SettingsAndPrivacyFragmentDirections.actionSettingsAndPrivacyDialogFragmentToLegalDialogFragment(),
            )
        }
    }

    fun onDeleteAccountClick() {
        viewModelScope.safeLaunch(errorReporter) {
            navigation.send(
                SettingsAndPrivacyFragmentDirections.actionSettingsAndPrivacyDialogFragmentToDeleteAccountFragment(),
            )
        }
    }
}
