/*
 * Maps each HomeViewState to its alertConfirmationMessage. Every state produces an emission, null
 * included, because map neither filters nor removes repeats.
 */
package com.rennolin.capsule.ui.home

import com.rennolin.capsule.design.system.commonUI.AlertConfirmationMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

fun specialAlertConfirmationMessageFlow(source: Flow<HomeViewState>): Flow<AlertConfirmationMessage?> =
    source.map { homeViewState ->
        homeViewState.alertConfirmationMessage
    }
