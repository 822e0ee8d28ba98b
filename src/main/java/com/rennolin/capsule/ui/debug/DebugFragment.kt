/*
 * Shows the debug screen as a Compose view. It collects the view model's state, draws it inside
 * the app theme, and sends environment picks and flag toggles back to the view model. The restart
 * action relaunches the whole process instead.
 */
package com.rennolin.capsule.ui.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.ui.debug.content.DebugContent
import com.jakewharton.processphoenix.ProcessPhoenix
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements [Fragment] for the debug page.
 */
class DebugFragment : Fragment() {

    /**
     * Koin supplies this view model, scoped to the fragment, so it outlives configuration changes
     * while the fragment exists.
     */
    private val viewModel: DebugViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        ComposeView(requireContext()).apply {
            setContent {
                // Recomposes the content each time the view model emits a new state.
                val state by viewModel.viewState.collectAsState()

                CapsuleTheme {
                    DebugContent(
                        debugViewState = state,
                        onServerEnvironmentSelected = viewModel::onServerEnvironmentSelected,
                        onPaymentServiceEnvironmentSelected = viewModel::onPaymentServiceEnvironmentSelected,
                        onRestartClicked = ::restart,
                        onFeatureFlagChecked = viewModel::onFeatureFlagToggled
                    )
                }
            }
        }

    /**
     * Relaunches the app in a fresh process through ProcessPhoenix, which drops all in-memory
     * state, including this fragment.
     */
    fun restart() {
        ProcessPhoenix.triggerRebirth(requireContext())
    }

}
