/*
 * Shows a frameless, full-screen dialog whose UI is a Compose tree driven by a view model built
 * from the navigation argument's source. The fragment reacts to three one-shot channels on that
 * view model. Navigate-up requests leave the screen, alert messages open an alert dialog, and
 * haptic requests play a confirm vibration. Each channel is read only while the view is started,
 * so events sent while it is stopped are not consumed until it starts again.
 */
package com.rennolin.capsule.ui.photoidupload.capture

import android.os.Build
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.ui.dialog.CapsuleAlertDialog
import com.rennolin.capsule.ui.photoidupload.capture.content.CapturePhotoIdContent
import com.rennolin.capsule.ui.utils.navigateUpSafe
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CapturePhotoIdFragment : DialogFragment() {

    private val args: CapturePhotoIdFragmentArgs by navArgs()

    /**
     * The view model is created lazily with args.source as its parameter. The navigation arguments
     * must therefore be readable at first access, which happens when onCreateView builds the
     * content.
     */
    internal val viewModel: CapturePhotoIdViewModel by viewModel {
        parametersOf(args.source)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle only takes effect if it runs before the dialog is created, which is why it is
        // called in onCreate rather than later.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.FullscreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            CapsuleTheme {
                CapturePhotoIdContent(
                    viewModel = viewModel
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each channel is collected only while the view lifecycle is at least STARTED.
        val navigateUpFlow = viewModel.navigateUpChannel.receiveAsFlow()
        // Collectors are scoped to the view lifecycle rather than the fragment, so they are
        // cancelled when the view is destroyed and started afresh on a recreated view.
        val navigateUpOwner = viewLifecycleOwner
        navigateUpOwner.lifecycleScope.launch {
            navigateUpOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                navigateUpFlow.collect {
                    findNavController().navigateUpSafe()
                }
            }
        }

        val alertMessageFlow = viewModel.alertMessageChannel.receiveAsFlow()
        val alertMessageOwner = viewLifecycleOwner
        alertMessageOwner.lifecycleScope.launch {
            alertMessageOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                alertMessageFlow.collect { alertMessage ->
                    CapsuleAlertDialog
                        .newInstance(alertMessage)
                        .show(parentFragmentManager)
                }
            }
        }

        val hapticFeedbackFlow = viewModel.hapticConfirmFeedbackChannel.receiveAsFlow()
        val hapticFeedbackOwner = viewLifecycleOwner
        hapticFeedbackOwner.lifecycleScope.launch {
            hapticFeedbackOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                hapticFeedbackFlow.collect {
                    emitHapticFeedback()
                }
            }
        }
    }

    internal fun emitHapticFeedback() {
        // Below Android 11 no feedback is played, because the CONFIRM constant is unavailable
        // there. Nothing happens either when the view is null, before onCreateView or after the
        // view is destroyed.
        if (Build.VERSION.SDK_INT >= ANDROID_11) {
            view?.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
        }
    }

    companion object {
        /**
         * Build.VERSION_CODES.R is API level 30.
         */
        const val ANDROID_11 = Build.VERSION_CODES.R
    }
}
