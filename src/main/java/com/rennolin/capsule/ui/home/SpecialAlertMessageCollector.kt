/*
 * Maps each HomeViewState to its alertMessage, so a state without an alert message emits null.
 */
package com.rennolin.capsule.ui.home

import com.rennolin.capsule.design.system.commonUI.AlertMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

fun specialAlertMessageFlow(source: Flow<HomeViewState>): Flow<AlertMessage?> =
    source.map { homeViewState ->
        homeViewState.alertMessage
    }
