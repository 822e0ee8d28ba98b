/*
 * Hosts the medication-verification screen as a Compose view inside a fragment. Koin builds the
 * view model from the health profile state in the navigation arguments, or from null when there
 * are none or they cannot be read. While the view is at least started, each destination sent on
 * the view model's navigation channel is passed to navigateSafe. The action bar is hidden while
 * the fragment is resumed.
 */
package com.rennolin.capsule.ui.healthprofile.verifymedications.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.ui.healthprofile.verifymedications.main.content.HealthProfileVerifyMedsMainContent
import com.rennolin.capsule.ui.utils.hideActionBar
import com.rennolin.capsule.ui.utils.navigateSafe
import com.rennolin.capsule.ui.utils.showActionBar
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class HealthProfileVerifyMedsMainFragment : Fragment() {
    private val viewModel by viewModel<HealthProfileVerifyMedsMainViewModel> {
        parametersOf(
            try {
                arguments?.let {
                    HealthProfileVerifyMedsMainFragmentArgs.fromBundle(
                        it
                    )
                }?.healthProfileState
            } catch (e: Throwable) {
                null
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                CapsuleTheme {
                    HealthProfileVerifyMedsMainContent(viewModel)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // receiveAsFlow hands each event to a single collector once, and nothing is received while
        // the view is below STARTED.
        val navigationFlow = viewModel.navigationChannel.receiveAsFlow()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                navigationFlow.collect {
                    navigateSafe(findNavController(), it)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        hideActionBar()
    }

    /**
     * Restores the action bar hidden in onResume.
     */
    override fun onPause() {
        super.onPause()
        showActionBar()
    }
}
