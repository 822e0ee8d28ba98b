/*
 * Hosts the early access confirmation composable in a ComposeView themed with CapsuleTheme. The
 * fragment keeps no view model and no state of its own.
 */
package com.rennolin.capsule.ui.onboarding.eligibility.earlyaccess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.ui.onboarding.eligibility.earlyaccess.content.EarlyAccessConfirmationContent

/**
 * Tells that the email is on the wait-list; Done goes back.
 */
class EarlyAccessConfirmationFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            CapsuleTheme {
                // navigateUp goes to the previous destination, and no result is handed back to it.
                EarlyAccessConfirmationContent(onDoneButtonClicked = { findNavController().navigateUp() })
            }
        }
    }
}
