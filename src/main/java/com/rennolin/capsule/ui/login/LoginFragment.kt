/*
 * Login screen that sends the typed email and password to LoginViewModel, renders the state it
 * emits, and navigates on its one-shot events. onViewCreated wires the listeners, starts the view
 * model, reports biometric and stored-credential availability to it and, when biometrics are
 * available, shows a decryption prompt whose credential logs in at once. subscribeToViewModel
 * collects the view state plus three channels (login completed, MFA directions, password reset)
 * only while the view is at least STARTED, and every navigation from them clears both inputs.
 * While resumed, the screen hides the activity toolbar and shows a blue status bar, undoing both
 * on pause.
 */
package com.rennolin.capsule.ui.login

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.rennolin.capsule.R
import com.rennolin.capsule.core.crypto.Credential
import com.rennolin.capsule.core.viewBinding
import com.rennolin.capsule.databinding.FragmentLoginBinding
import com.rennolin.capsule.domain.main.usecases.BiometricsUseCase
import com.rennolin.capsule.ui.onboarding.OnboardingFlowState
import com.rennolin.capsule.ui.utils.navigateSafe
import com.rennolin.capsule.ui.utils.visibleIf
import com.module.bff.util.setDebounceClickListener
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginFragment : Fragment(R.layout.fragment_login) {
    private val binding by viewBinding(FragmentLoginBinding::bind)
    private val viewModel: LoginViewModel by viewModel()
    /**
     * Resolved from the Koin scope when the fragment is constructed, not lazily.
     */
    private val biometricsUseCase: BiometricsUseCase = getKoinScope().get()

    /**
     * Set once the enable-biometrics prompt has been shown and cleared as soon as a state arrives
     * without that flag, so the next flagged state can show it again.
     */
    private var enableFingerPrintPromptShown = false

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        configureClickListeners()
        configureTextWatchers()
        viewModel.viewCreated()
        setupToolbar()
        // Both availability checks go to the view model before any prompt, so its state reflects
        // them even if no prompt is shown.
        val biometricsAvailable = biometricsUseCase.isBiometricAvailable(requireActivity().applicationContext)
        val credentialAvailable = biometricsUseCase.isCredentialAvailable()
        viewModel.initBioMetric(biometricsAvailable, credentialAvailable)
        // If a credential is decrypted it is passed straight to loginWithCredential; a null result
        // does nothing and the second callback is empty, so the user stays on the form.
        if (biometricsAvailable && biometricsUseCase.isBiometricAvailable(requireActivity().applicationContext)) {
            biometricsUseCase.showBiometricPromptForDecryption(
                this,
                { credential ->
                    credential?.let { viewModel.loginWithCredential(it) }
                },
                {},
            )
        }
        super.onViewCreated(view, savedInstanceState)
        // Collectors are bound to the view lifecycle, so they start after the view exists and stop
        // when it is destroyed.
        subscribeToViewModel()
        binding.forgotPasswordTitle.setDebounceClickListener {
            findNavController().navigate(R.id.navigate_to_forgot_password)
        }
        binding.signUp.setDebounceClickListener {
            openSignUpPage()
        }
    }

    private fun openSignUpPage() {
        // Onboarding always starts from a freshly constructed OnboardingFlowState.
        navigateSafe(findNavController(),
            LoginFragmentDirections.navigateToOnboarding(OnboardingFlowState())
        )
    }

    private fun setupToolbar() {
        binding.toolbar.inflateMenu(R.menu.menu_login)
        binding.toolbar.setOnMenuItemClickListener(::debugMenuItemSelected)
    }

    /**
     * Returns true only for the debug settings item; any other item is reported as not handled.
     */
    private fun debugMenuItemSelected(item: MenuItem) =
        when {
            item.itemId == R.id.debug_settings -> {
                findNavController().navigate(R.id.DebugFragment)
                true
            }

            else -> {
                false
            }
        }

    override fun onResume() {
        super.onResume()
        // Paired with onPause: the activity toolbar is hidden and the status bar turned blue only
        // while this screen is resumed, then restored to visible and green.
        activity?.window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.capsule_blue)
        activity
            ?.findViewById<Toolbar>(R.id.toolbar)
            ?.visibleIf(false)
    }

    override fun onPause() {
        super.onPause()
        activity
            ?.findViewById<Toolbar>(R.id.toolbar)
            ?.visibleIf(true)
        activity?.window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.capsule_green)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Back press finishes the whole activity instead of popping the back stack; the callback
        // is tied to this fragment's lifecycle, so it is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        })
    }

    private fun subscribeToViewModel() {
        val viewStateFlow = viewModel.viewState
        val viewStateOwner = viewLifecycleOwner
        viewStateOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the collection below STARTED and restarts it on return; a
            // StateFlow would redeliver its current value then, which is why the fingerprint
            // prompt needs its own guard.
            viewStateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewStateFlow.collect { viewState ->
                    displayViewState(viewState)
                }
            }
        }

        // receiveAsFlow hands each channel element to a single collector once, so a navigation
        // event is not replayed when collection restarts.
        val loginCompletedFlow = viewModel.loginCompleted.receiveAsFlow()
        val loginCompletedOwner = viewLifecycleOwner
        loginCompletedOwner.lifecycleScope.launch {
            loginCompletedOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                loginCompletedFlow.collect { loginCompleted ->
                    if (loginCompleted) {
                        navigateSafe(findNavController(),
                            LoginFragmentDirections.navigateToHome()
                        )
                        // Inputs are cleared after navigating so the form is empty if the user
                        // comes back; the resulting text changes also call clearError.
                        clearInputs()
                    }
                }
            }
        }

        val mfaRequiredFlow = viewModel.mfaRequired.receiveAsFlow()
        val mfaRequiredOwner = viewLifecycleOwner
        mfaRequiredOwner.lifecycleScope.launch {
            mfaRequiredOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                mfaRequiredFlow.collect { directions ->
                    navigateSafe(findNavController(),
                        directions
                    )
                    clearInputs()
                }
            }
        }

        val showPasswordResetFlow = viewModel.showPasswordReset.receiveAsFlow()
        val showPasswordResetOwner = viewLifecycleOwner
        showPasswordResetOwner.lifecycleScope.launch {
            showPasswordResetOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                showPasswordResetFlow.collect { data ->
                    if (data.show) {
                        // The true argument and the email go to the forgot-password screen; a null
                        // email is sent as an empty string.
                        val directions = LoginFragmentDirections.navigateToForgotPassword(true, data.email ?: "")
                        navigateSafe(findNavController(),
                            directions
                        )
                        clearInputs()
                    }
                }
            }
        }
    }

    internal fun clearInputs() {
        // Setting the text to null empties the field and fires the text watchers, so the view
        // model's error is cleared too.
        binding.emailInput.text = null
        binding.passwordInput.text = null
    }

    internal fun displayViewState(viewState: LoginViewState) {
        // Shown once while the state keeps this flag, however often the state is emitted or
        // collected again.
        if (viewState.showEnableFingerPrint) {
            if (!enableFingerPrintPromptShown) {
                enableFingerPrintPromptShown = true
                biometricsUseCase.showEnableBiometricsPrompt(
                    this,
                    Credential(viewState.email ?: "", viewState.password ?: ""),
                    viewModel::fingerPrintEnabled,
                )
            }
        } else {
            enableFingerPrintPromptShown = false
        }
        // A null resource id sets the error to null, which removes any error shown on the field.
        val emailErrorString = viewState.emailErrorRes?.let { getString(it) }
        binding.emailInputLayout.error = emailErrorString
        val passwordErrorString = viewState.passwordErrorRes?.let { getString(it) }
        binding.passwordInputLayout.error = passwordErrorString

        binding.progressBar.visibleIf(viewState.showProgressBar)
        binding.errorViewContainer.visibleIf(viewState.showError)
        binding.errorText.setText(viewState.loginErrorString)

        // Alpha and enabled flag both come from the state, so the button's look and clickability
        // change together.
        binding.signInButton.alpha = viewState.loginButtonAlpha
        binding.signInButton.isEnabled = viewState.loginButtonEnabled
    }

    private fun configureClickListeners() {
        binding.signInButton.setDebounceClickListener {
            // A null Editable is sent as an empty string, so the view model always gets non-null
            // input.
            val email = binding.emailInput.text?.toString() ?: ""
            val password = binding.passwordInput.text?.toString() ?: ""
            viewModel.loginButtonClicked(email, password)
        }
    }

    private fun configureTextWatchers() {
        binding.emailInput.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Any edit to the email field, typed or made by clearInputs, clears the
                    // current error.
                    viewModel.clearError()
                }
            },
        )
        binding.passwordInput.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Same as for the email field: any edit to the password clears the error.
                    viewModel.clearError()
                }
            },
        )
    }
}
