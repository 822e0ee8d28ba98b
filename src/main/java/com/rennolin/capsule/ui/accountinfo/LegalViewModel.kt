/*
 * Turns taps on the privacy, terms and HIPAA entries into navigation events. Each handler builds
 * directions from the menu to the web-view dialog, with a page address and a localized title, and
 * sends them through navigation for whatever collects it.
 */
package com.rennolin.capsule.ui.accountinfo

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.menu.MenuFragmentDirections
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.api.data.report.ErrorReporter
import kotlinx.coroutines.channels.Channel

class LegalViewModel(
    private val errorReporter: ErrorReporter,
    private val resources: Resources
) : ViewModel() {

    /**
     * Channel() with no capacity is a rendezvous channel, so each send suspends until a collector
     * receives it.
     */
    val navigation = Channel<NavDirections>()


    fun onPrivacyClick() {
        val directions = MenuFragmentDirections.actionMenuFragmentToWebViewDialogFragment(
            "https://app.example/native/privacy",
            resources.getString(R.string.privacy)
        )

        // Sending inside a coroutine keeps the click handler from blocking while send waits for a
        // receiver.
        viewModelScope.safeLaunch(errorReporter) {
            navigation.send(directions)
        }
    }

    fun onTOSClick() {
        val directions = MenuFragmentDirections.actionMenuFragmentToWebViewDialogFragment(
            "https://app.example/native/terms",
            resources.getString(R.string.tos)
        )

        viewModelScope.safeLaunch(errorReporter) {
            navigation.send(directions)
        }
    }

    fun onHIPAAClick() {
        val directions = MenuFragmentDirections.actionMenuFragmentToWebViewDialogFragment(
            "https://app.example/native/hipaa",
            resources.getString(R.string.hipaa)
        )

        viewModelScope.safeLaunch(errorReporter) {
            navigation.send(directions)
        }
    }

}
