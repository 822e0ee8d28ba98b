/*
 * Shows an account-deletion dialog, built in Compose, and routes what the user does in it. Back
 * navigates up directly, the email link opens the context's email helper, and the other actions go
 * to DeleteAccountViewModel. The view model answers through two channels, which are read as flows
 * once the view exists. Each value they emit becomes a navigate-up or a navigation call on the nav
 * controller.
 */
package com.rennolin.capsule.ui.deleteaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.ui.utils.email
import com.rennolin.capsule.ui.utils.navigateSafe
import com.rennolin.capsule.ui.utils.navigateUpSafe
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeleteAccountFragment : DialogFragment() {

    private val viewModel: DeleteAccountViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here in onCreate, before DialogFragment builds its dialog, or it
        // has no effect.
        setStyle(STYLE_NO_FRAME, R.style.BottomSheetStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            setContent {
                CapsuleTheme {
                    val navController = findNavController()
                    DeleteAccountContent(
                        onBack = navController::navigateUp,
                        onUrlClicked = viewModel::openWebView,
                        onEmailClicked = ::onEmailClicked,
                        onDeleteAccount = viewModel::onDeleteAccount,
                        onCancel = viewModel::onCancel,
                    )
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Collect navigation events only while the view is at least STARTED
        val navigateUpFlow = viewModel.navigateUpChannel.receiveAsFlow()
        // Collection is tied to the view's lifecycle, not the fragment's, so it ends when the view
        // is destroyed even though the fragment itself can outlive it.
        val navigateUpOwner = viewLifecycleOwner
        navigateUpOwner.lifecycleScope.launch {
            navigateUpOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                navigateUpFlow.collect {
                    findNavController().navigateUpSafe()
                }
            }
        }

        val navigationFlow = viewModel.navigationChannel.receiveAsFlow()
        val navigationOwner = viewLifecycleOwner
        navigationOwner.lifecycleScope.launch {
            navigationOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                navigationFlow.collect {
                    // Each emitted value is passed straight to navigateSafe as its navigation
                    // target.
                    findNavController().navigateSafe(it)
                }
            }
        }
    }

    private fun onEmailClicked(email: String) {
        requireContext().email(email)
    }
}
