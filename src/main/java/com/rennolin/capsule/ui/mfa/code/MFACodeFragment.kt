/*
 * Runs the multi-factor code step of login as a bottom-sheet dialog that hosts a Compose screen
 * driven by MFACodeViewModel. The view model is built from the navigation arguments. The fragment
 * collects the view model's view state to navigate, show an empty-code alert or offer biometric
 * enrollment. In parallel, it turns SMS user-consent intents from the view model's channel into a
 * consent screen whose returned message yields the OTP passed back through codeUpdated. Dismissing
 * the sheet posts a false MFACodeResult under CONFIRM_LOGIN_REQUEST before navigating up.
 */
package com.rennolin.capsule.ui.mfa.code

import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.rennolin.capsule.R
import com.rennolin.capsule.core.crypto.Credential
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.domain.main.usecases.BiometricsUseCase
import com.rennolin.capsule.ui.dialog.CapsuleAlertDialog
import com.rennolin.capsule.ui.mfa.code.content.MFAContent
import com.rennolin.capsule.ui.utils.navigateSafe
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.module.api.data.utils.utils.UIText
import com.module.core.utils.string.StringUtils
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MFACodeFragment : BottomSheetDialogFragment() {

    val args: MFACodeFragmentArgs by navArgs()

    /**
     * args.args is handed to the view model's constructor through Koin parameters, and the same
     * args object later supplies the email and password for the biometric credential.
     */
    internal val mfaViewModel: MFACodeViewModel by viewModel { parametersOf(args.args) }

    private val biometricsUseCase: BiometricsUseCase = getKoinScope().get()

    /**
     * Guards against showing the enrollment prompt again on every state emission. It stays true
     * while showBioMetricsPrompt stays true, and it resets only when the flag turns false.
     */
    private var bioMetricsPromptShown = false

    // Reads the SMS returned by the user consent screen and extracts the OTP from it
    private var otpCodeConsentResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK && result.data != null) {
            // The SMS text arrives under SmsRetriever.EXTRA_SMS_MESSAGE; a missing extra becomes
            // an empty string, which is still run through extractOtp and forwarded.
            val message = result?.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE) ?: ""
            val code = with(StringUtils) { message.extractOtp() }
            mfaViewModel.codeUpdated(code)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME with BottomSheetStyle lets the custom style define the sheet's look
        // instead of the default dialog frame.
        setStyle(STYLE_NO_FRAME, R.style.BottomSheetStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // These settings are applied once the dialog is shown. ADJUST_RESIZE makes the keyboard
        // resize the window rather than cover the code field. The sheet is then forced fully
        // expanded and made non-draggable, so it can only be closed through onDismiss.
        dialog.setOnShowListener {
            dialog.window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
            val bottomSheetDialog = (dialog as? BottomSheetDialog)
            bottomSheetDialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetDialog?.behavior?.isDraggable = false
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Biometric and stored-credential availability are handed to the view model before state
        // collection begins.
        mfaViewModel.initBioMetric(
            biometricsUseCase.isBiometricAvailable(requireActivity().applicationContext),
            biometricsUseCase.isCredentialAvailable()
        )
        val viewState: StateFlow<MFAVCodeViewState> = mfaViewModel.viewState
        viewLifecycleOwner.lifecycleScope.launch {
            // The block restarts each time the view reaches STARTED and is cancelled when it falls
            // below STARTED, so consent intents are launched only while the view is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                val otpStarterPipe = mfaViewModel.smsRetrievalHandler.userConsentIntentChannel
                val flow = otpStarterPipe.receiveAsFlow()
                    .onEach { intentToStartSmsRetriever ->
                        otpCodeConsentResultLauncher.launch(intentToStartSmsRetriever)
                    }
                // The channel flow must be launched in a child coroutine before collect, because
                // viewState.collect suspends for as long as the block runs.
                flow.launchIn(this)
                viewState.collect {
                    observeViewState(it)
                }
            }
        }
        // Compose reads the same viewState through collectAsState for rendering, while this
        // fragment's collector handles one-off effects; user actions are routed directly to view
        // model methods.
        return ComposeView(requireContext()).apply {
            setContent {
                CapsuleTheme {
                    MFAContent(
                        viewState = mfaViewModel.viewState.collectAsState().value,
                        codeUpdated = mfaViewModel::codeUpdated,
                        codeSubmitted = mfaViewModel::submitCode,
                        onDismiss = ::onDismissed,
                        helpClicked = mfaViewModel::helpClicked,
                        resendCode = mfaViewModel::resendCode
                    )
                }
            }
        }
    }

    private fun showEmptyCodeModal() {
        CapsuleAlertDialog.newInstance(
            UIText.ResourceText(R.string.enter_verification_code)
        ).show(parentFragmentManager)
        mfaViewModel.didShowEmptyCodeModal()
    }

    internal fun observeViewState(viewState: MFAVCodeViewState) {
        // After navigating, navigationHandled is called so the view model can clear the navigation
        // target.
        viewState.navigation?.let {
            hideKeyboard()
            findNavController().navigateSafe(it)
            mfaViewModel.navigationHandled()
        }

        if (viewState.showEmptyCodeModal) {
            showEmptyCodeModal()
        }

        // For example, states emitted with the flag true, true, false, true show the prompt twice:
        // on the first true and again after the false resets the guard.
        if (viewState.showBioMetricsPrompt) {
            if (!bioMetricsPromptShown) {
                bioMetricsPromptShown = true
                showBioMetricsPrompt()
            }
        } else {
            bioMetricsPromptShown = false
        }
    }

    private fun showBioMetricsPrompt() {
        biometricsUseCase.showEnableBiometricsPrompt(
            owner = this,
            credential = Credential(args.args.email, args.args.password),
            onComplete = mfaViewModel::onBiometricPromptComplete
        )
    }

    private fun hideKeyboard() {
        // runOnUiThread and the null checks on activity mean nothing runs if the fragment is
        // already detached; the keyboard is hidden only when some view holds focus.
        activity?.runOnUiThread {
            val currentFocus = activity?.currentFocus
            if (currentFocus != null) {
                val inputMethodManager = activity?.getSystemService(
                    Context.INPUT_METHOD_SERVICE,
                ) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
            }
        }
    }

    companion object {
        /**
         * The parent must listen with this same key to receive the MFACodeResult bundle.
         */
        const val CONFIRM_LOGIN_REQUEST = "RESULT_STATUS"
    }

    internal fun onDismissed() {
        // Dismissal reports false so the listener can tell the login was not confirmed, then pops
        // this destination.
        setFragmentResult(CONFIRM_LOGIN_REQUEST, MFACodeResult(false).toBundle())
        findNavController().navigateUp()
    }
}
