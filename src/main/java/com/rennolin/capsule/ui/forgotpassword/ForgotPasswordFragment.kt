/*
 * Lets a user ask for a password reset by email. The navigation arguments for a required reset and
 * the email address are passed into the view model. Each edit to the email field and each button
 * click is forwarded to the view model. Its view state redraws the whole screen, and two event
 * channels close the hosting bottom sheet or open contact options. All three are collected only
 * while the view is at least started.
 */
package com.rennolin.capsule.ui.forgotpassword

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.rennolin.capsule.R
import com.rennolin.capsule.core.viewBinding
import com.rennolin.capsule.databinding.FragmentForgotPasswordBinding
import com.rennolin.capsule.ui.dialog.CapsuleAlertDialog
import com.rennolin.capsule.ui.error.bindErrorDisplayModel
import com.rennolin.capsule.ui.utils.observeContactUsFlow
import com.rennolin.capsule.ui.utils.visibleIf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.module.analytic.analytics.AnalyticsTracker
import com.module.api.data.utils.utils.UIText
import com.module.api.data.utils.utils.getValue
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ForgotPasswordFragment : Fragment(R.layout.fragment_forgot_password) {

    private val binding by viewBinding(FragmentForgotPasswordBinding::bind)

    private val args: ForgotPasswordFragmentArgs by navArgs()

    /**
     * The nav arguments are read when the view model is first created, so they become its fixed
     * parameters for the fragment's lifetime.
     */
    private val viewModel by viewModel<ForgotPasswordViewModel> {
        parametersOf(
            args.passwordResetRequired,
            args.emailAddress
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        subscribeToViewModel()
        // An account that must reset its password first hears why, once (a restored alert stays).
        if (args.passwordResetRequired && savedInstanceState == null) showPasswordResetRequiredMessage()

        binding.emailInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // no-op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The full current text goes to the view model on every change, not just the
                // edited part.
                viewModel.emailAddressChanged(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
                // no-op
            }
        })

        binding.resetPasswordButton.onClick = {
            viewModel.secondaryButtonClicked()
        }
    }

    private fun subscribeToViewModel() {
        val viewState = viewModel.viewState

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again on return, so
            // the binding is never touched while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                viewState.collect { processViewState(it) }
            }
        }

        // receiveAsFlow hands each channel element to only one collector, so a dismiss event is
        // handled at most once.
        val dismissFlow = viewModel.dismissFragment.receiveAsFlow()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                dismissFlow.collect {
                    if (it) {
                        (parentFragment?.parentFragment as? BottomSheetDialogFragment)?.dismiss()
                    }
                }
            }
        }

        observeContactUsFlow(viewModel.contactUs.receiveAsFlow())
    }

    private fun processViewState(viewState: ForgotPasswordViewState) {
        binding.progressBar.visibleIf(viewState.showLoading)
        binding.emailInputLayout.visibleIf(viewState.showEmailInput)

        binding.forgotPasswordTitle.text = viewState.titleText.getValue(requireContext())

        // A null subtitle hides the view and also clears its text.
        val subtitle = viewState.subtitle?.getValue(requireContext())
        binding.forgotPasswordSubtitle.visibleIf(subtitle != null)
        binding.forgotPasswordSubtitle.text = subtitle

        binding.resetPasswordButton.text = viewState.buttonText.getValue(requireContext())

        binding.errorViewContainer.visibleIf(viewState.showError)
        // The error model's own showError is replaced with the state's flag, so the error view and
        // its container agree.
        viewState.errorDisplayModel?.let {
            binding.errorView.bindErrorDisplayModel(
                it.copy(showError = viewState.showError),
                get<AnalyticsTracker>(),
                javaClass.name
            )
        }

        // A null error text leaves any earlier error on the layout unchanged.
        viewState.emailErrorText?.getValue(requireContext())?.let {
            binding.emailInputLayout.error = it
        }

        // The button is disabled while loading, so another reset cannot be requested during a
        // pending one.
        binding.resetPasswordButton.isEnabled = !viewState.showLoading
    }

    /**
     * The alert is attached to the parent fragment manager, which lets a restored instance
     * reappear without being shown again.
     */
    private fun showPasswordResetRequiredMessage() =
        CapsuleAlertDialog
            .newInstance(
                UIText.ResourceText(R.string.password_reset_required_message)
            )
            .show(parentFragmentManager)
}
