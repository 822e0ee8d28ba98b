/*
 * Runs the insurance card photo flow in a frameless bottom-sheet dialog whose whole UI is a
 * Compose view. The camera is started only once permission is held; a denial goes to the view
 * model. The shutter sends captures to PhotoCaptureCallback, and the review buttons pass next and
 * reset to the view model. observeViewModel starts five collectors on the view lifecycle that run
 * only while STARTED, feeding state, dismissal, upload results, navigation and haptic events back
 * into this fragment.
 */
package com.rennolin.capsule.ui.insurance.capture

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.view.LifecycleCameraController
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavArgsLazy
import com.rennolin.capsule.R
import com.rennolin.capsule.databinding.FragmentInsuranceTakePhotoBinding
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.ui.dialog.CapsuleAlertDialog
import com.module.api.data.utils.utils.UIText
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.core.parameter.parametersOf

/**
 * Insurance card capture: a bottom sheet holding the camera view finder and the photo review for
 * the front, then the back, of the card.
 */
class CaptureInsuranceFragment : DialogFragment() {

    /**
     * Read lazily on first access; activeInsurance from these arguments is passed to the view
     * model.
     */
    private val args by NavArgsLazy(CaptureInsuranceFragmentArgs::class, CaptureInsuranceArguments(this))

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first access must come from one thread; the
     * active insurance reaches the view model through parametersOf.
     */
    internal val captureInsuranceViewModel by lazy(LazyThreadSafetyMode.NONE) {
        CaptureInsuranceViewModelProvider(this, null, CaptureInsuranceFragmentOwner(this), null) {
            parametersOf(args.captureInsuranceArgs.activeInsurance)
        }() as CaptureInsuranceViewModel
    }

    /**
     * Must be assigned before startCamera, setClickListeners or bindViewState run; reading it
     * earlier throws.
     */
    internal lateinit var binding: FragmentInsuranceTakePhotoBinding

    /**
     * Stays null until startCamera runs; startCamera uses it to avoid binding a second controller.
     */
    private var cameraController: LifecycleCameraController? = null

    /**
     * Registered as a field initializer so the launcher exists before the fragment is created,
     * which the activity result API requires.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) startCamera() else captureInsuranceViewModel.permissionDenied()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, to take effect.
        setStyle(STYLE_NO_FRAME, R.style.BottomSheetStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            CapsuleTheme {
                CaptureInsuranceContent(this@CaptureInsuranceFragment)()
            }
        }
    }

    @Composable
    internal fun TopBar() {
        TopAppBar(
            title = ComposableSingletonsCaptureInsuranceFragmentKt.lambda_2,
            navigationIcon = {
                IconButton(
                    onClick = TopBarNavigateUp(this),
                    content = ComposableSingletonsCaptureInsuranceFragmentKt.lambda_3,
                )
            },
            actions = ComposableSingletonsCaptureInsuranceFragmentKt.lambda_5,
            backgroundColor = Color.White,
        )
    }

    internal fun setupCamera() {
        val granted = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED
        // A held permission starts the camera at once; otherwise the launcher asks and its
        // callback decides.
        if (granted) startCamera() else requestPermissionLauncher.launch(Manifest.permission.CAMERA)
    }

    private fun startCamera() {
        // Repeated calls, for example after the permission is granted, leave the existing
        // controller in place.
        if (cameraController != null) return
        val controller = LifecycleCameraController(requireContext())
        // Bound to the view lifecycle, so the camera follows the view rather than the fragment.
        controller.bindToLifecycle(viewLifecycleOwner)
        binding.preview.controller = controller
        cameraController = controller
    }

    internal fun setClickListeners() {
        binding.takePhoto.shutter.setOnClickListener {
            // Before the camera starts the controller is null and a tap does nothing; the result
            // is delivered on the main thread.
            cameraController?.takePicture(
                ContextCompat.getMainExecutor(requireContext()),
                PhotoCaptureCallback(requireContext().cacheDir, this),
            )
        }
        binding.confirmPhoto.next.setOnClickListener { captureInsuranceViewModel.nextClicked() }
        binding.confirmPhoto.reset.setOnClickListener { captureInsuranceViewModel.cancelClicked() }
    }

    internal fun observeViewModel() = with(captureInsuranceViewModel) {
        val owner = viewLifecycleOwner
        val fragment = this@CaptureInsuranceFragment
        owner.lifecycleScope.launch {
            collectViewState(owner, Lifecycle.State.STARTED, viewState, fragment)
        }
        owner.lifecycleScope.launch {
            collectNavigateUp(owner, Lifecycle.State.STARTED, dismissChannel.receiveAsFlow(), fragment)
        }
        owner.lifecycleScope.launch {
            collectUploadResult(owner, Lifecycle.State.STARTED, uploadCompleteChannel.receiveAsFlow(), fragment)
        }
        owner.lifecycleScope.launch {
            collectNavigation(owner, Lifecycle.State.STARTED, navigation.receiveAsFlow())
        }
        // The flow is built once, outside repeatOnLifecycle, so each restart after STOPPED
        // collects from the same channel.
        val hapticFlow = hapticConfirmFeedbackChannel.receiveAsFlow()
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                hapticFlow.collect(HapticFeedbackCollector(this, fragment))
            }
        }
    }

    internal fun bindViewState(viewState: CaptureInsuranceViewState) = with(binding) {
        progress.isVisible = viewState.isLoading
        takePhoto.root.isVisible = viewState.displayPhotoCapture
        preview.isVisible = viewState.displayPhotoCapture
        // The step label is formatted from step and totalSteps; for example, step 1 of 2 passes 1
        // and 2 to the string resource.
        takePhoto.step.text = getString(R.string.onboarding_steps, viewState.step, viewState.totalSteps)
        takePhoto.cardPrompt.setText(viewState.prompt)
        val photo = viewState.photoToReview
        // The review panel is shown exactly when there is a photo to review; the capture panel and
        // preview follow displayPhotoCapture separately.
        confirmPhoto.root.isVisible = photo != null
        confirmPhoto.next.setText(viewState.nextButtonText)
        // The photo is decoded from its file on every bind that carries one.
        photo?.let { confirmPhoto.photo.setImageBitmap(BitmapFactory.decodeFile(it.absolutePath)) }
    }

    internal fun emitHapticFeedback() {
        // The CONFIRM constant needs API 30; older devices and a missing view get no feedback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            view?.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
        }
    }

    internal fun displayCaptureError() {
        CapsuleAlertDialog
            .newInstance(UIText.ResourceText(R.string.err_default_message))
            .show(parentFragmentManager)
    }
}
