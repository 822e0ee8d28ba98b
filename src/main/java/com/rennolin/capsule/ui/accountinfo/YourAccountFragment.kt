/*
 * Shows the account menu as a full-screen Compose dialog and turns each menu tap into a call on
 * YourAccountViewModel. The view model answers through its navigation channel, which onViewCreated
 * reads as a flow and passes each destination to navigateSafe. Dismissing the menu navigates up
 * without going through the view model.
 */
package com.rennolin.capsule.ui.accountinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.ui.utils.navigateSafe
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class YourAccountFragment: DialogFragment() {
    private val viewModel: YourAccountViewModel by viewModel()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here in onCreate, before onCreateDialog builds the dialog, or the
        // frameless fullscreen theme would not apply.
        setStyle(
            STYLE_NO_FRAME,
            R.style.FullscreenDialog,
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        super.onCreateDialog(savedInstanceState).apply {
            // The window can be null, so the bottom sheet enter and exit animation is set only
            // when one exists.
            window?.attributes?.windowAnimations = R.style.Animation_Design_BottomSheetDialog
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Resizing on soft input keeps the menu content above the keyboard.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // The fragment's whole view is this ComposeView, so no XML layout is inflated.
        val composeView = ComposeView(requireContext())

        composeView.setContent {
            CapsuleTheme {
                YourAccountMenuContent(
                    modifier = Modifier,
                    onDismiss = {
                        findNavController().navigateUp()
                    },
                    onPersonalInfoClick = {
                        viewModel.onPersonalInfoClick()
                    },
                    onAddressClick = {
                        viewModel.onAddressClick()
                    },
                    onPaymentClick = {
                        viewModel.onManagePaymentClick()
                    },
                    onInsuranceClick = {
                        viewModel.onInsuranceClick()
                    },
                    onIdentificationClick = {
                        viewModel.onIdentificationClick()
                    },
                    onSettingsAndPrivacyClick = {
                        viewModel.onSettingsAndPrivacyClick()
                    }
                )
            }
        }
        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // receiveAsFlow hands each event to one collector and takes it out of the channel, so a
        // destination is not navigated to again when collection restarts.
        val navigationFlow = viewModel.navigation.receiveAsFlow()
        // Collect navigation events only while the view is at least started
        viewLifecycleOwner.lifecycleScope.launch {
            // The block is cancelled when the view drops below STARTED and relaunched when it
            // returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                navigationFlow.collect { destination ->
                    findNavController().navigateSafe(destination)
                }
            }
        }
    }
}
